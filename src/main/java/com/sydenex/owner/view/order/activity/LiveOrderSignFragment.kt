/*
 * Shows a paged timeline of clock-in records for one order and keeps each record's comment count
 * in step with comments posted elsewhere. requestData posts order_id with pageNum and pageSize,
 * then feeds the returned list and totalPage to setRefreshData. A CommentPostedEvent from the
 * event bus bumps the matching row's count in place, with no refetch.
 */
package com.sydenex.owner.view.order.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.model.CommonResult
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.order.adapter.LiveOrderSignAdapter
import com.sydenex.owner.view.order.model.SignInListModel
import com.sydenex.owner.view.order.model.TimelineDecoration
import com.sydenex.view.base.fragment.BaseRecyclerViewFragment
import app.event.CommentPostedEvent
import app.core.ext.isSuccessful
import app.net.client.ApiClient
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.order.callback.LiveOrderSignChildClickListener
import app.toast.AppToast
import app.core.util.dpToPxFromInt
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveOrderSignFragment : BaseRecyclerViewFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read from the ORDER_ID argument in onCreate; it is null if the argument is absent.
     */
    private var orderId: String? = null

    /**
     * Runs on the main thread because it changes adapter data. event.position indexes data, while
     * the notify call adds headerLayoutCount because adapter positions count header rows first.
     * For example, with one header and position 2, adapter row 3 is redrawn. Positions at or past
     * data.size are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderChangeEvent(event: CommentPostedEvent) {
        (adapter as LiveOrderSignAdapter).run {
            if (event.position < data.size) {
                (data[event.position]).let { signInListModel ->
                    signInListModel.commentNum += 1
                    notifyItemChanged(headerLayoutCount + event.position)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout.isEnabled = false
        // Left and top padding stay 0; right gets 15dp and bottom gets 24dp.
        recyclerView.setPadding(0,0, dpToPxFromInt(15), dpToPxFromInt(24))
        (adapter as LiveOrderSignAdapter).run {
            // The cast holds only because createAdapter returns a LiveOrderSignAdapter.
            setOnItemChildClickListener(LiveOrderSignChildClickListener(this@LiveOrderSignFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        argumentsNonNull.run {
            orderId = getString("ORDER_ID")
        }
    }

    override fun requestData(): Boolean {
        RequestParam().run {
            put("order_id", orderId)
            put("page",pageNum)
            put("page_size", pageSize)
            ApiClient.feedbackService.getClockInList(createRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(LifecycleScopes.autoDispose(this@LiveOrderSignFragment))
                .subscribe(object : ApiSubscriber<HttpResponse<CommonResult<SignInListModel>>>(context, true){
                    override fun onData(response: HttpResponse<CommonResult<SignInListModel>>) {
                        hideLoading()
                        if (response.isSuccessful()){
                            // A missing totalPage is treated as 1, and a null list is passed
                            // through unchanged.
                            setRefreshData(response.data?.list, true, response.data?.totalPage ?: 1)
                        } else {
                            // Falls back to a fixed failure message when the server sends none.
                            AppToast.showMessage(this@LiveOrderSignFragment.context, response.message?:"请求失败，请稍后重试")
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        hideLoading()
                        AppToast.showMessage(this@LiveOrderSignFragment.context, "请求失败，请稍后重试")
                    }
                })
        }
        return true
    }

    /**
     * Opts this fragment into the event bus, which onOrderChangeEvent needs in order to receive
     * anything.
     */
    override fun isEventBusEnabled(): Boolean = true

    override fun getItemDecoration(): RecyclerView.ItemDecoration = TimelineDecoration()

    /**
     * Built from the hosting activity, whereas LiveOrderDetailFragment passes its context.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> = LiveOrderSignAdapter(activity)
}
