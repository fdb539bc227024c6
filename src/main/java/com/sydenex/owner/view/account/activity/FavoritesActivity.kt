/*
 * Lists the user's favorited products in a two-column grid with 12dp spacing, fetching pages from
 * FavoriteApi. The base class drives paging by calling fetchData with its pageIndex, pageSize and
 * loadType, and receives results through onDataReceivedReset. Tapping an item opens its product
 * detail. A CartCountChangedEvent received on the main thread reloads the list; this depends on
 * isEventBusEnabled returning true.
 */
package com.sydenex.owner.view.account.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.adapter.FavoritesAdapter
import com.sydenex.owner.view.account.model.response.FavoritesResponse
import com.sydenex.owner.view.product.activity.ProductDetailActivity
import com.sydenex.view.base.activity.BaseRecyclerViewActivity

import app.decoration.GridSpacingDecoration
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.net.client.service.FavoriteApi
import app.event.CartCountChangedEvent
import app.core.util.dpToPxFromSource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoritesActivity : BaseRecyclerViewActivity() {

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return FavoritesAdapter()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The 12dp gap is converted to pixels before it goes to the decoration.
        return GridSpacingDecoration(dpToPxFromSource(12.0f))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The cast relies on createAdapter returning a FavoritesAdapter; a null item is ignored.
        val item = (adapter as FavoritesAdapter).getItem(position)
        if (item != null) {
            // 商品详情
            val intent = Intent(context, ProductDetailActivity::class.java)
            // The detail screen reads the product by these two extra keys.
            intent.putExtra("PRODUCT_ID", item.goodsId)
            intent.putExtra("PRODUCT_NAME", item.goodsName)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("收藏")
        recyclerView.setBackgroundColor(Color.parseColor("#F7F7F7"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteEvent(event: CartCountChangedEvent) {
        reloadData()
    }

    /**
     * Returning true means a request has started; the result arrives later through onData or
     * onError.
     */
    override fun fetchData(): Boolean {
        val param = RequestParam()
        param.put("page", pageIndex)
        param.put("page_size", pageSize)
        ApiClient.Factory.create(FavoriteApi::class.java)
            .getFavoriteList(param.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<HttpResponse<FavoritesResponse>>() {
                override fun onData(response: HttpResponse<FavoritesResponse>) {
                    val data = response.data
                    // The second argument is false only when loadType is 20. A missing response
                    // body passes a null list and is treated as a single page, since maxPage falls
                    // back to 1.
                    onDataReceivedReset(
                        data?.list,
                        loadType != 20,
                        data?.maxPage ?: 1
                    )
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Ends the current load in its error state so the list stops loading.
                    finishLoadWithState(true)
                }
            })
        return true
    }

    override fun getEmptyLayoutRes(): Int {
        return R.layout.layout_empty_favorites
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }
}
