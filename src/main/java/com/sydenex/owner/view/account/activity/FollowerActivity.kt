/*
 * Lists the accounts the user follows with dividers between rows, fetching pages from FollowApi.
 * The base class calls fetchData with its pageIndex and pageSize, and the reply is passed to
 * onDataReceived. The state view is painted white behind the list.
 */
package com.sydenex.owner.view.account.activity

import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.adapter.FollowersAdapter
import com.sydenex.owner.view.account.model.response.FollowerResponse
import com.sydenex.view.base.activity.BaseRecyclerViewActivity

import app.decoration.DividerItemDecoration
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.net.client.service.FollowApi

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class FollowerActivity : BaseRecyclerViewActivity() {

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return FollowersAdapter()
    }

    override fun createItemDecoration() = DividerItemDecoration(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateView.setBackgroundColor(Color.WHITE)
        updateTitle("关注")
    }

    override fun fetchData(): Boolean {
        val param = RequestParam()
        param.put("page", pageIndex)
        param.put("page_size", pageSize)
        // Page number and page size come from the base class's paging state.
        ApiClient.Factory.create(FollowApi::class.java)
            .getFollowList(param.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<HttpResponse<FollowerResponse>>() {
                override fun onData(response: HttpResponse<FollowerResponse>) {
                    val data = response.data
                    // A missing body gives a null list and a maxPage of 1, so the list is treated
                    // as a single page.
                    onDataReceived(data?.list, data?.maxPage ?: 1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Ends the current load in its error state after the base error handling.
                    finishLoadWithState(true)
                }
            })
        return true
    }

    /**
     * Layout shown by the base class when the follow list is empty.
     */
    override fun getEmptyLayoutRes() = R.layout.layout_empty_follower
}
