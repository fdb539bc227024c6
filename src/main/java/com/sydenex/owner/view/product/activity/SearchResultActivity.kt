/*
 * Shows a paged list of products that match a search keyword passed in by the launching screen.
 * onCreate reads the keyword and shows it in the search box. The list is built from the adapter,
 * spacing and layout-manager hooks. fetchData posts the stored keyword with the base class's
 * pageIndex and pageSize, and passes each response to onDataReceivedReset or to the empty state.
 * Tapping a result opens the product detail screen. Tapping the search text opens SearchActivity,
 * and the close icon goes back.
 */
package com.sydenex.owner.view.product.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.decoration.SpacingItemDecoration
import app.net.client.ApiClient
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.util.StringUtils
import app.core.util.dpToPxFromInt
import app.core.util.dpToPxFromSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sydenex.model.CommonResult
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.product.adapter.SearchResultAdapter
import com.sydenex.owner.view.product.model.ProductBean
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import com.sydenex.view.widget.layoutmanage.CustomLinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/** 商品搜索结果页 */
class SearchResultActivity : BaseRecyclerViewActivity() {

    /**
     * Null until onCreate reads the intent extra, and fetchData reads it, so onCreate has to run
     * before the first request.
     */
    var keyword: String? = null

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return SearchResultAdapter()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Rect takes (left, top, right, bottom), so each item gets 12 dp of spacing at the sides
        // and 16 dp above and below.
        val vertical = dpToPxFromInt(16)
        val horizontal = dpToPxFromSource(12.0F)
        return SpacingItemDecoration(Rect(horizontal, vertical, horizontal, vertical), false)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager? {
        return CustomLinearLayoutManager(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // The item is read through the activity's own adapter, not the callback parameter. The
        // nullable cast lets a null item fall through the check below without opening anything.
        val product = (this@SearchResultActivity.adapter as SearchResultAdapter).getItem(i) as ProductBean?
        if (product != null) {
            // PRODUCT_ID and PRODUCT_NAME are the keys ProductDetailActivity has to read, so
            // renaming one here means renaming it there too.
            startActivity(
                Intent(context, ProductDetailActivity::class.java)
                    .putExtra("PRODUCT_ID", product.id)
                    .putExtra("PRODUCT_NAME", product.goodsName)
            )
        }
    }

    /**
     * The request runs on the io scheduler and its callbacks run on the main thread. autoDispose
     * ties the subscription to this activity's lifecycle. The method returns true at once, before
     * any response arrives.
     */
    override fun fetchData(): Boolean {
        ApiClient.paymentService.search(
            RequestParam().apply {
                put("words", keyword)
                put("page", pageIndex)
                put("page_size", pageSize)
            }.createRequestBody()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<HttpResponse<CommonResult<ProductBean>>>() {
                override fun onData(response: HttpResponse<CommonResult<ProductBean>>) {
                    if (StringUtils.isSuccess(response)) {
                        val data = response.data
                        //如果数据为空，则使用默认的数据
                        val list = data?.list
                        // A success with no data still reports a total of 1. The reset flag is
                        // true only for page 1. For example, page 1 with a total of 25 calls
                        // (list, true, 25), and page 2 calls (list, false, 25).
                        val total = data?.total ?: 1
                        onDataReceivedReset(list, pageIndex == 1, total)
                    } else {
                        if (!response.isError()) {
                            //请求未成功但返回了数据时，显示空视图
                            if (response.data?.list?.isNotEmpty() == true) {
                                showEmptyState(true)
                                return
                            }
                        }
                        // Every other non-success case lands here, including error responses and
                        // non-error responses whose list is null or empty. Each one resets the
                        // list with no items and a total of 1.
                        onDataReceivedReset(null, true, 1)
                    }
                }

                override fun onError(e: Throwable) {
                    // super handles the exception first, and then the empty layout is shown
                    // whatever page was being loaded.
                    super.onError(e)
                    showEmptyState(true)
                }
            })
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keyword = intentBundle.getString("SEARCH_KEYWORD")
        findViewById<TextView>(R.id.tvSearch)?.text = keyword
        // Both the search text and the close icon send their clicks to onViewClick, which switches
        // on the view id.
        StringUtils.setOnClickListeners(
            this,
            this::onViewClick,
            findViewById<TextView>(R.id.tvSearch),
            findViewById<ImageView>(R.id.ivClose)
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_search_result
    }

    override fun getEmptyLayoutRes(): Int {
        return R.layout.empty_search_layout
    }

    fun onViewClick(view: View?) {
        // A null view or any other id does nothing.
        when (view?.id) {
            R.id.ivClose -> handleBackPress()
            R.id.tvSearch -> launchActivity(SearchActivity::class.java)
        }
    }
}
