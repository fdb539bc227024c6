/*
 * Lists orders for the refund/after-sales screen page by page, on top of BaseRecyclerViewActivity.
 * The base class calls createAdapter and createItemDecoration, and fetchData requests one page
 * using its pageIndex and pageSize. Results go to onDataReceived and failures to showErrorState.
 * Item clicks are routed to RefundOrderItemClick with this activity.
 */
package com.sydenex.owner.view.order.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.decoration.SpacingItemDecoration
import app.core.util.DensityUtils
import app.net.client.ApiClient
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.order.callback.RefundOrderItemClick
import com.sydenex.model.CommonResult
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.order.adapter.RefundAfterSalesAdapter
import com.sydenex.owner.view.order.model.OrderDetailModel
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 活动: 退款/售后界面
 */
class RefundAfterSalesOrdersActivity : BaseRecyclerViewActivity() {

    override fun createAdapter(): RecyclerView.Adapter<*> = RefundAfterSalesAdapter(this)

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // A spacing of 12dp is converted to pixels for the current screen density.
        val decoration = SpacingItemDecoration(DensityUtils.dp2px(this, 12.0f))
        return decoration
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter cast that follows relies on createAdapter returning a
        // RefundAfterSalesAdapter.
        updateTitle("退款/售后")

        (adapter as RefundAfterSalesAdapter).setOnItemClickListener(RefundOrderItemClick(this))
        recyclerView?.setBackgroundColor(resources.getColor(R.color.line))
    }

    override fun fetchData(): Boolean {
        val param = RequestParam().apply {
            put("page", pageIndex)
            put("page_size", pageSize)
            // order_status is fixed to "5" for every page, so only orders with that status are
            // requested.
            put("order_status", "5")
        }
        ApiClient.feedbackService.getOrderList(param.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(
                object : ApiSubscriber<HttpResponse<CommonResult<OrderDetailModel>>>() {
                    override fun onData(data: HttpResponse<CommonResult<OrderDetailModel>>) {
                        val result = data.data
                        // When the response has no data, onDataReceived gets a null list and a
                        // total of 1.
                        onDataReceived(result?.list, result?.total ?: 1)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Errors call the base onError first, then switch the view to its error
                        // state.
                        showErrorState(true)
                    }
                }
            )
        return true
    }
}
