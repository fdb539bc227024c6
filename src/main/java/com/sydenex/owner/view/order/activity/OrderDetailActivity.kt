/*
 * Shows one order's details and the actions allowed for its current status. onCreate reads the
 * order id and sn from the intent, attaches click handlers to the action buttons, builds the
 * payment helper and starts the first load. loadOrderDetail is the single refresh path. It runs on
 * create, after any payment result, from the error view's refresh button, and on each of five
 * order events. It switches the state view to loading, then either fills address, products,
 * amounts and status buttons from the response or shows the error state. The last good response
 * stays in orderDetail, and its address is copied into payHelper.
 */
package com.sydenex.owner.view.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.SpacingItemDecoration
import app.core.util.dpToPx
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.event.CancelOrderEvent
import app.event.CancelRefundEvent
import app.event.ConfirmReceiptEvent
import app.event.DeleteOrderEvent
import app.event.PaidOrderEvent
import app.order.callback.ApplyRefundClick
import app.order.callback.LogisticsTrackingClick
import app.order.callback.OrderCancelClick
import app.order.callback.OrderDeleteClick
import app.order.callback.OrderDetailReceiptClickListener
import app.order.callback.OrderDetailRefreshClick
import app.order.callback.OrderPayClick
import app.order.callback.OrderProductItemClick
import app.order.callback.OrderReviewClick
import app.order.callback.UnderDevelopmentClick
import app.util.StringUtils
import app.core.util.iconRes
import app.core.util.setMoneyText
import app.core.ext.visible
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.order.OrderPayHelper
import com.sydenex.owner.view.order.adapter.OrderProductAdapter
import com.sydenex.owner.view.order.model.OrderDetailModel
import com.sydenex.owner.view.order.model.OrderStatus
import com.sydenex.view.base.activity.ToolbarActivity
import com.sydenex.view.widget.MultiStateView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单详情
 */
class OrderDetailActivity : ToolbarActivity() {
    /**
     * Filled from the "ORDER_ID" extra in onCreate and sent as the only request parameter; stays
     * empty if the extra is missing.
     */
    @JvmField var orderId: String = ""
    @JvmField var orderSn: String = ""
    /**
     * Null until onCreate builds it, which is why onData reaches it through a safe call.
     */
    @JvmField var payHelper: OrderPayHelper? = null
    /**
     * Replaced only on a successful response; a failed reload leaves the previous model in place.
     */
    @JvmField var orderDetail: OrderDetailModel? = null

    companion object {
        @JvmStatic
        fun start(context: Context, orderId: String, orderSn: String) {
            // The extra keys here must match the ones onCreate reads back.
            context.startActivity(Intent(context, OrderDetailActivity::class.java).putExtra("ORDER_ID", orderId).putExtra("ORDER_SN", orderSn))
        }
    }

    fun refresh() = loadOrderDetail()

    override fun getContentLayoutRes() = R.layout.activity_order_detail

    override fun isEventBusEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        updateTitle("订单详情")

        val bundle = intentBundle
        // A missing extra yields an empty string, which is then posted as order_id.
        orderId = bundle.getString("ORDER_ID", "")
        orderSn = bundle.getString("ORDER_SN", "")

        findViewById<TextView>(R.id.tvPayOrder).setOnClickListener(OrderPayClick(this))

        findViewById<TextView>(R.id.tv_cancel_order).setOnClickListener(OrderCancelClick(this))
        findViewById<TextView>(R.id.tv_delete_order).setOnClickListener(OrderDeleteClick(this))

        findViewById<TextView>(R.id.tv_after_sales)?.setOnClickListener(ApplyRefundClick(this))

        findViewById<ConstraintLayout>(R.id.llShipInfo).setOnClickListener(UnderDevelopmentClick(this))

        findViewById<TextView>(R.id.tvConfirmReceipt).setOnClickListener(OrderDetailReceiptClickListener(this))

        // Built after orderId and orderSn are read so it gets the real values. The address starts
        // null and is filled on each successful load. The callback reloads whatever isSuccess
        // holds.
        payHelper = OrderPayHelper(this, this, orderId, orderSn, null, object : OrderPayHelper.PayCallback {
            override fun onPayResult(isSuccess: Any?) {
                loadOrderDetail()
            }
        })
        // Registered as a lifecycle observer so the helper follows this activity's lifecycle.
        lifecycle.addObserver(payHelper!!)

        findViewById<MultiStateView>(R.id.multiStateView)?.errorView?.findViewById<View>(R.id.btnRefresh)?.setOnClickListener(
            OrderDetailRefreshClick(this)
        )
        loadOrderDetail()
    }

    /**
     * None of these handlers checks which order an event belongs to, so any such event reloads
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteOrderEvent(model: DeleteOrderEvent){
        loadOrderDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelOrderEvent(model: CancelOrderEvent){
        loadOrderDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaidOrderEvent(model: PaidOrderEvent){
        loadOrderDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfirmReceiptEvent(model: ConfirmReceiptEvent){
        loadOrderDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelRefundEvent(model: CancelRefundEvent){
        loadOrderDetail()
    }

    /**
     * Always returns false straight away; the request runs on the io scheduler, the result arrives
     * on the main thread, and the subscription is tied to this activity's lifecycle.
     */
    fun loadOrderDetail(): Boolean {
        // The loading state stays until onData or onError replaces it with content or error.
        findViewById<MultiStateView>(R.id.multiStateView)?.setViewState(MultiStateView.VIEW_STATE_LOADING)
        val param: RequestParam = RequestParam()
        param.put("order_id", orderId)
        ApiClient.getOrderService()
            .getOrderDetail(param.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object: ApiSubscriber<HttpResponse<OrderDetailModel>>() {
                override fun onData(response: HttpResponse<OrderDetailModel>) {
                    // A response that fails this check goes to the error state at the bottom, with
                    // the fields untouched.
                    if(StringUtils.isSuccess(response)){
                        orderDetail = response.data
                        // Keeps the payment helper's address in step with the order just loaded.
                        payHelper?.addressInfo = orderDetail?.addressInfo
                        findViewById<MultiStateView>(R.id.multiStateView)?.setViewState(MultiStateView.VIEW_STATE_CONTENT)

                        val addressInfo = orderDetail?.addressInfo
                        findViewById<TextView>(R.id.tvUserName)?.text = addressInfo?.fullName
                        findViewById<TextView>(R.id.tvPhoneNumber)?.text = addressInfo?.phone
                        findViewById<TextView>(R.id.tvAddressInfo)?.text = addressInfo?.receiveAddress
                        
                        val orderGoods = orderDetail?.orderGoods
                        // When the goods list is null or empty the list view is left as it was, so
                        // it keeps whatever an earlier load put there.
                        if(!orderGoods.isNullOrEmpty()){
                            // A fresh adapter is made on every load. Inside apply, `this` is the
                            // adapter, so the item click handler gets both the adapter and the
                            // activity.
                            val adapter = OrderProductAdapter().apply {
                                setOnItemClickListener(OrderProductItemClick(this, this@OrderDetailActivity))
                            }
                            findViewById<RecyclerView>(R.id.rvOrderProducts)?.isNestedScrollingEnabled = false
                            findViewById<RecyclerView>(R.id.rvOrderProducts)?.layoutManager = LinearLayoutManager(this@OrderDetailActivity.context)
                            // The count check stops each reload from stacking another 12dp spacing
                            // decoration on top of the first.
                            findViewById<RecyclerView>(R.id.rvOrderProducts)?.takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(SpacingItemDecoration(this@OrderDetailActivity.context.dpToPx(12f)))
                            // Copies the goods into a new mutable list that the adapter takes as
                            // its data.
                            val goodsList = ArrayList(orderGoods)
                            adapter.setNewInstance(goodsList)
                            findViewById<RecyclerView>(R.id.rvOrderProducts)?.adapter = adapter
                        }
                        
                        // Null amounts are shown as 0.0 rather than left blank.
                        findViewById<TextView>(R.id.tvProductAmount)?.setMoneyText(orderDetail?.goodsAmount ?: 0.0) // 商品总价
                        findViewById<TextView>(R.id.tvShipAmount)?.setMoneyText(orderDetail?.shippingFee ?: 0.0) // 运费总价
                        findViewById<TextView>(R.id.tvPaymentName)?.text = orderDetail?.payName

                        findViewById<TextView>(R.id.tvOrderSn)?.text = orderDetail?.orderSn
                        findViewById<TextView>(R.id.tvOrderCreateTime).text = orderDetail?.addTime
                        findViewById<TextView>(R.id.tvOrderTotalAmount)?.setMoneyText(orderDetail?.orderAmount ?: 0.0) // 订单总额
                        
                        // Shipping text is reset to the placeholder on every load; nothing in the
                        // response fills it.
                        findViewById<TextView>(R.id.tvShipInfo).text = "暂无物流信息"
                        findViewById<TextView>(R.id.tvShipInfoTime).text = ""
                        
                        // A null status falls back to 0 before lookup. UNPAID shows the pay and
                        // cancel buttons and hides the shipping block. Every other status goes
                        // through the second, nested check.
                        when(OrderStatus.findByStatus(orderDetail?.orderStatus ?: 0)){
                            OrderStatus.UNPAID -> {
                                findViewById<TextView>(R.id.tvPayOrder).visible = true
                                findViewById<TextView>(R.id.tv_cancel_order).visible = true
                                findViewById<ConstraintLayout>(R.id.llShipInfo).visible = false

                                findViewById<TextView>(R.id.tvOrderStatus).text = "待付款"
                            }
                            else -> {
                                // All action buttons are hidden and the shipping block shown
                                // first, then the nested when turns back on only what the status
                                // allows. For example, SHIPPED ends with the logistics,
                                // confirm-receipt and after-sales buttons visible.
                                findViewById<TextView>(R.id.tvPayOrder).visible = false
                                findViewById<TextView>(R.id.tv_cancel_order).visible = false
                                findViewById<TextView>(R.id.tvCancelRefund).visible = false
                                findViewById<TextView>(R.id.tvConfirmReceipt).visible = false
                                findViewById<TextView>(R.id.tv_see_ship).visible = false
                                findViewById<TextView>(R.id.tv_after_sales).visible = false
                                findViewById<ConstraintLayout>(R.id.llShipInfo).visible = true

                                when(OrderStatus.findByStatus(orderDetail?.orderStatus ?: 0)){
                                    OrderStatus.CANCELLED -> {
                                        findViewById<TextView>(R.id.tvOrderStatus).text = "已取消"
                                        findViewById<TextView>(R.id.tvOrderStatus).iconRes = R.mipmap.ic_order_cancelled
                                        findViewById<TextView>(R.id.tvOrderStatus).setTextColor(Color.parseColor("#999999"))

                                        // Only a cancelled order offers delete; its handler was
                                        // attached once in onCreate.
                                        findViewById<TextView>(R.id.tv_delete_order).visible = true
                                    }
                                    OrderStatus.PAID -> {
                                        findViewById<TextView>(R.id.tvOrderStatus).text = "待发货"
                                        findViewById<TextView>(R.id.tv_after_sales).visible = true
                                    }
                                    OrderStatus.SHIPPED -> {
                                        findViewById<TextView>(R.id.tvOrderStatus).iconRes = R.mipmap.ic_wait_receive
                                        findViewById<TextView>(R.id.tv_see_ship).visible = true
                                        // The listener is set again on each load so it carries the
                                        // orderDetail just received.
                                        findViewById<TextView>(R.id.tv_see_ship).setOnClickListener(LogisticsTrackingClick(this@OrderDetailActivity, orderDetail))
                                        findViewById<TextView>(R.id.tvConfirmReceipt).visible = true
                                        findViewById<TextView>(R.id.tv_after_sales).visible = true

                                        findViewById<TextView>(R.id.tvOrderStatus).text = "待收货"
                                    }
                                    OrderStatus.RECEIVED -> {
                                        findViewById<TextView>(R.id.tvOrderStatus).iconRes = R.mipmap.ic_audit_success
                                        findViewById<TextView>(R.id.tvOrderStatus).setTextColor(Color.parseColor("#7ED321"))

                                        findViewById<TextView>(R.id.tvOrderStatus).text = "已收货"
                                        // A received order hides the shipping block and instead
                                        // shows the review button.
                                        findViewById<ConstraintLayout>(R.id.llShipInfo).visible = false

                                        findViewById<TextView>(R.id.tv_reviewed_order).visible = true
                                        findViewById<TextView>(R.id.tv_reviewed_order).setOnClickListener(OrderReviewClick(this@OrderDetailActivity))
                                    }
                                    OrderStatus.COMMENTED -> {
                                        findViewById<TextView>(R.id.tvOrderStatus).text = "已评论"
                                        findViewById<ConstraintLayout>(R.id.llShipInfo).visible = false
                                    }
                                    OrderStatus.REFUNDED -> {
                                        findViewById<TextView>(R.id.tvOrderStatus).text = "已退款"
                                    }
                                    OrderStatus.PAYMENT_FAILED -> {
                                        findViewById<TextView>(R.id.tvOrderStatus).text = "付款失败"
                                    }
                                    OrderStatus.REFUNDING -> {
                                        findViewById<TextView>(R.id.tvOrderStatus).text = "退款中"
                                        // Cancelling the refund posts back through
                                        // CancelRefundEvent only if its handler does so; this
                                        // screen reloads on that event.
                                        findViewById<TextView>(R.id.tvCancelRefund).visible = true
                                    }
                                    OrderStatus.REFUND_FAILED -> {
                                        findViewById<TextView>(R.id.tvOrderStatus).text = "退款失败"
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    } else {
                        // Shown when the server answers but the success check fails.
                        findViewById<MultiStateView>(R.id.multiStateView)?.setViewState(MultiStateView.VIEW_STATE_ERROR)
                    }
                }

                override fun onError(e: Throwable) {
                    // The base subscriber's own error handling runs first, then this screen
                    // switches to the error view.
                    super.onError(e)
                    findViewById<MultiStateView>(R.id.multiStateView)?.setViewState(MultiStateView.VIEW_STATE_ERROR)
                }
            })
        return false
    }
}
