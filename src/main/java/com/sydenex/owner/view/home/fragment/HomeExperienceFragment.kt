/*
 * Lists HomeExperience items in a two-column staggered grid that scrolls vertically. requestData
 * posts a request with no added parameters and maps the reply with HomeExperienceResultMapper on
 * an io thread. On the main thread it passes the items and page total to onPageDataLoaded. The
 * 12dp spacing is built in onCreate, so getItemDecoration gives null until then. onCreate also
 * sets the click listener on the adapter.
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
import home.list.HomeExperienceItemClickListener
import home.list.HomeExperienceResultMapper
import app.core.util.dpToPxFromSource
import com.sydenex.model.CommonResult
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.home.adapter.HomeExperienceAdapter
import com.sydenex.owner.view.home.model.HomeExperience
import com.sydenex.view.base.fragment.BaseRecyclerViewFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeExperienceFragment : BaseRecyclerViewFragment() {

    private var spacingDecoration: RecyclerView.ItemDecoration? = null

    override fun requestData(): Boolean {
        // The RequestParam is new and left empty, so no page number is sent. autoDispose ends the
        // subscription with this fragment's lifecycle.
        ApiClient.getPaymentService().getExperienceList(RequestParam().createRequestBody())
            .map(HomeExperienceResultMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<CommonResult<HomeExperience>>() {
                // A null result still reports a load, as a null list with one page in total.
                override fun onData(data: CommonResult<HomeExperience>?) {
                    data?.also {
                        onPageDataLoaded(it.list, it.totalPage)
                    } ?: onPageDataLoaded(null, 1)
                    Logger.log("login>>>$data")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Called after super.onError so the pending load is finished on failure too.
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
        (adapter as HomeExperienceAdapter).setOnItemClickListener(HomeExperienceItemClickListener(this))
    }

    /**
     * onCreate casts adapter back to HomeExperienceAdapter, which holds only while this method
     * supplies it.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> = HomeExperienceAdapter()

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return spacingDecoration
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
