/*
 * Lists the second-level categories under one parent category in a three-column grid. requestData
 * posts the parent id with level 2, maps the response to CategoryModel items and hands them to
 * updateData. categoryId and categoryName come from the fragment arguments. The adapter from
 * createAdapter is cast back to MarketChildAdapter for click handling and span sizes.
 */
package com.sydenex.owner.view.product.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.NameProvider
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.market.listener.CategoryChildListMapper
import app.market.listener.MarketChildItemClickListener
import app.core.util.dpToPxFromSource
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.product.adapter.MarketChildAdapter
import com.sydenex.owner.view.product.model.CategoryModel
import com.sydenex.view.base.fragment.BaseRecyclerViewFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MarketChildFragment : BaseRecyclerViewFragment(), NameProvider {
    private var categoryId: String = ""
    private var categoryName: String = ""

    override fun requestData(): Boolean {
        val params = RequestParam()
        params.put("cat_id", categoryId)
        params.put("level", "2")
        val requestBody = params.createRequestBody()
        // The request runs on the io scheduler, and results are delivered on the Android main
        // thread, where updateData touches the list.
        ApiClient.getCouponService().getCategoryList(requestBody).map(CategoryChildListMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(LifecycleScopes.autoDispose(this)).subscribe(object : ApiSubscriber<List<CategoryModel>>() {
            override fun onData(categoryModel: List<CategoryModel>) {
                updateData(categoryModel, false, true)
            }

            override fun onError(e: Throwable) {
                // super.onError keeps ApiSubscriber's shared error handling before the load is
                // finished.
                super.onError(e)
                finishLoad(true)
            }
        })
        return true
    }

    override fun getName(): String {
        // getName may run before onCreate has copied the arguments, so an empty name is read from
        // them again; an empty category_name stays empty and is re-read on each call.
        if (categoryName.isEmpty()) {
            categoryName = argumentsNonNull.getString("category_name", "")
        }
        return categoryName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        argumentsNonNull.apply {
            categoryId = getString("category_id", "")
            categoryName = getString("category_name", "")
        }

        (adapter as MarketChildAdapter).setOnItemClickListener(MarketChildItemClickListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh is turned off, and 12dp is converted to pixels as start and end padding,
        // so grid cells keep clear of the screen edges.
        swipeRefreshLayout?.isEnabled = false
        val margin = this@MarketChildFragment.dpToPxFromSource(12.0f)
        recyclerView.setPaddingRelative(margin, 0, margin, 0)
    }

    override fun createAdapter() = MarketChildAdapter()

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // With a span count of 3, three type-12 items share one row, while an item of any other
        // type fills all 3 columns alone.
        val layoutManager = GridLayoutManager(mContext, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items of view type 12 take one column, all others span the full row
                if ((adapter as MarketChildAdapter).getItemViewType(position) == 12) {
                    return 1
                } else {
                    return layoutManager.spanCount
                }
            }
        }

        return layoutManager
    }

    override fun getEmptyViewLayoutId() = R.layout.layout_empty_menu_child
}
