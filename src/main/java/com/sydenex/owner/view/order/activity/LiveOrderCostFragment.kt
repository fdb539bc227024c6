/*
 * Lists the on-site labor costs of one order, whose id comes from the "ORDER_ID" argument.
 * requestData posts that id. On a successful response, it converts each SignInCostModel into a
 * three-level node tree for LiveOrderCostAdapter: cost group, then worker type, then product.
 * Pull-to-refresh is turned off. Both failure paths hide the loading state and show a toast.
 */
package com.sydenex.owner.view.order.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.order.adapter.LiveOrderCostAdapter
import com.sydenex.owner.view.order.model.OrderCostFirstNode
import com.sydenex.owner.view.order.model.SignInCostModel
import com.sydenex.view.base.fragment.BaseRecyclerViewFragment
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.toast.AppToast
import app.core.ext.isSuccess
import app.core.util.dpToPxFromInt
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 现场工费列表
 */
class LiveOrderCostFragment : BaseRecyclerViewFragment() {

    /** 订单id */
    private var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key leaves orderId null, and requestData then sends that null as order_id.
        orderId = argumentsNonNull.getString("ORDER_ID")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout.isEnabled = false
        // Adds 16dp of padding on the left, right and bottom, with none on top.
        recyclerView.setPadding(dpToPxFromInt(16), 0, dpToPxFromInt(16), dpToPxFromInt(16))
    }

    override fun createAdapter(): RecyclerView.Adapter<*> = LiveOrderCostAdapter()

    override fun requestData(): Boolean {
        val requestParam = RequestParam()
        requestParam["order_id"] = orderId
        ApiClient.getFeedbackService().getOrderSpend(requestParam.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<HttpResponse<List<SignInCostModel>>>(mContext, true) {
                override fun onData(t: HttpResponse<List<SignInCostModel>>) {
                    // Loading is hidden before the success check, so it also disappears when the
                    // server reports a failure.
                    hideLoading()
                    if (t.isSuccess) {
                        val countList = mutableListOf<OrderCostFirstNode>()
                        // A null result adds no nodes, so an empty list is passed to
                        // setRefreshData.
                        t.result?.forEach { signInCostModel ->
                            val firstNode = OrderCostFirstNode().apply {
                                title = signInCostModel.title
                                totalAmount = signInCostModel.totalAmount
                                // When workerTypes is null, the first node keeps its default
                                // children.
                                signInCostModel.workerTypes?.let { workerTypes ->
                                    childNode = workerTypes.mapTo(ArrayList<BaseNode>()) {
                                        OrderCostFirstNode.OrderCostSecondNode().apply {
                                            workTypeName = it.workTypeName
                                            // orEmpty lets a worker type with no products still
                                            // become a second-level node, just without third-level
                                            // children.
                                            childNode = it.products.orEmpty().mapTo(ArrayList<BaseNode>()) { orderProduct ->
                                                OrderCostFirstNode.OrderCostThirdNode().apply {
                                                    this.orderProduct = orderProduct
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            countList.add(firstNode)
                        }
                        // The built tree replaces the adapter data in a single call.
                        setRefreshData(countList, true, 1)
                    } else {
                        // Shows the server message if there is one, otherwise the generic failure
                        // text.
                        AppToast.showMessage(mContext, t.message ?: "请求失败，请稍后重试")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoading()
                    // Network or parsing errors always show the generic failure text after
                    // ApiSubscriber has handled them.
                    AppToast.showMessage(mContext, "请求失败，请稍后重试")
                }
            })
        return true
    }
}
