/*
 * Loads HomePromotion items page by page into a two-column vertical staggered grid. Unlike a fixed
 * request, request() puts the current pageNum and pageSize into each call, and isLoadMoreEnabled
 * returns true. Results are mapped on an io thread, then handed to onPageDataLoaded on the main
 * thread along with the page total. onCreate builds the spacing that getItemDecoration returns and
 * sets the item click listener.
 */
package com.sydenex.owner.view.home.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.log.Logger
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.ui.decor.StaggeredSpacingDecoration
import home.list.HomePromotionItemClickListener
import home.list.HomePromotionResultMapper
import app.core.util.dpToPxFromSource
import com.sydenex.model.CommonResult
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.home.adapter.HomePromotionAdapter
import com.sydenex.owner.view.home.model.HomePromotion
import com.sydenex.view.base.fragment.BaseRecyclerViewFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HomePromotionFragment : BaseRecyclerViewFragment() {

    private var spacingDecoration: RecyclerView.ItemDecoration? = null

    override fun requestData(): Boolean {
        // request() is evaluated on each call, so the body always carries the page numbers as they
        // stand at that moment.
        ApiClient.getPaymentService().getPromotionList(request().createRequestBody())
            .map(HomePromotionResultMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<CommonResult<HomePromotion>>() {
                // If data is null, the page is reported as a null list with a total of 1 page.
                override fun onData(data: CommonResult<HomePromotion>?) {
                    data?.also {
                        onPageDataLoaded(it.list, it.totalPage)
                    } ?: onPageDataLoaded(null, 1)
                    Logger.log("login>>>$data")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Finishes the pending load after the base class handles the error.
                    finishLoad(true)
                }
            })

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置item的间距
        spacingDecoration = StaggeredSpacingDecoration(dpToPxFromSource(12f))
        //设置item的点击事件
        (adapter as HomePromotionAdapter).setOnItemClickListener(HomePromotionItemClickListener(this))
    }

    /**
     * For example, with pageNum 2 and pageSize 10 the body holds page=2 and page_size=10.
     */
    private fun request(): RequestParam {
        val request = RequestParam()
        request.put("page", pageNum)
        request.put("page_size", pageSize)

        return request
    }

    override fun createAdapter(): RecyclerView.Adapter<*> = HomePromotionAdapter()

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return spacingDecoration
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
    }

    /**
     * Enables load-more for this list, and each later page is requested with the pageNum that
     * request() reads.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
