/*
 * Shows one tab of a paged order list and turns the tab's index into an order_status filter for
 * either the service-order request or the regular order request. Results are mapped, delivered on
 * the main thread and handed to the base class's refresh handling. Row actions come back from
 * OrderListAdapter through the OrderActionListener methods. These methods either open a
 * confirmation dialog that forwards to OrderPayHelper, or start another activity. EventBus events
 * about payment, cancellation, deletion, receipt or refund changes reload the list.
 */
package com.sydenex.owner.view.order.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.decoration.SpacingItemDecoration
import app.core.util.dp2px
import app.event.CancelOrderEvent
import app.event.CancelRefundEvent
import app.event.ConfirmReceiptEvent
import app.event.DeleteOrderEvent
import app.event.OrderInfoChangeEvent
import app.event.PaidOrderEvent
import app.net.client.ApiClient
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.ui.order.CancelOrderDialogListener
import order.list.listener.OrderItemClickListener
import order.list.listener.OrderListResponseMapper
import app.util.StringUtils
import com.sydenex.model.CommonResult
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.order.OrderPayHelper
import com.sydenex.owner.view.order.activity.OrderGuaranteeDrawingActivity
import com.sydenex.owner.view.order.activity.OrderSignInDetailListActivity
import com.sydenex.owner.view.order.activity.OrderWriteReviewActivity
import com.sydenex.owner.view.order.adapter.OrderListAdapter
import com.sydenex.owner.view.order.dialog.OrderPaymentDialog
import com.sydenex.owner.view.order.model.OrderDetailModel
import com.sydenex.view.base.fragment.BaseRecyclerViewFragment
import com.sydenex.view.dialog.PromptDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListFragment : BaseRecyclerViewFragment(), OrderListAdapter.OrderActionListener {

    companion object {
        private const val ORDER_TYPE = "ORDER_TYPE"
        const val INVALID_PAGE = 0

        /**
         * Puts the title, tab index and service flag into the arguments; onCreate reads the index
         * and flag back, while the title key is not read in this class.
         */
        fun newInstance(type: Int, title: String, isServiceOrder: Boolean): OrderListFragment {
            val bundle = Bundle().apply {
                putString("TITLE", title)
                putInt(ORDER_TYPE, type)
                putBoolean("is_service_order", isServiceOrder)
            }
            return OrderListFragment().apply { arguments = bundle }
        }
    }

    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Tab index used by requestData to choose the status filter; it stays 0 when the argument is
     * absent.
     */
    private var orderType = INVALID_PAGE

    /**
     * Created in onCreate; the action handlers use safe calls, so before onCreate they do nothing.
     */
    private var payHelper: OrderPayHelper? = null

    private var isServiceOrder = false

    @JvmField
    var editMode = false

    /**
     * Builds the page request and subscribes, then returns true at once; the page itself arrives
     * later in onData or onError.
     */
    override fun requestData(): Boolean {
        val parameter = RequestParam()
        parameter.put("page", pageNum)
        parameter.put("page_size", pageSize)

        //按 tab 下标设置 order_status 筛选条件
        val order = if (isServiceOrder) {
            // Service tabs 0 to 5 each map to one status string, for example tab 2 sends "10". Any
            // other index adds no order_status parameter at all.
            when (orderType) {
                0 -> {
                    parameter.put("order_status", "-1")
                }
                1 -> {
                    parameter.put("order_status", "0")
                }
                2 -> {
                    parameter.put("order_status", "10")
                }
                3 -> parameter.put("order_status", "11")
                4 -> parameter.put("order_status", "3")
                5 -> parameter.put("order_status", "12")
            }
            ApiClient.getFeedbackService().getServiceList(parameter.createRequestBody())
        } else {
            // Regular tabs 0 to 7 use a different mapping, for example tab 2 sends "1" and tab 5
            // sends "3". Indexes outside this range send no filter.
            when (orderType) {
                0 -> {
                    parameter.put("order_status", "-1")
                }
                1 -> {
                    parameter.put("order_status", "0")
                }
                2 -> {
                    parameter.put("order_status", "1")
                }
                3 -> {
                    parameter.put("order_status", "2")
                }
                4 -> {
                    parameter.put("order_status", "4")
                }
                5 -> {
                    parameter.put("order_status", "3")
                }
                6 -> {
                    parameter.put("order_status", "6")
                }
                7 -> {
                    parameter.put("order_status", "5")
                }
            }
            ApiClient.getFeedbackService().getOrderList(parameter.createRequestBody())
        }

        // The request runs on the io scheduler and is observed on the main thread, so the
        // callbacks below may touch views. The subscription is scoped through LifecycleScopes with
        // this fragment.
        order.map(OrderListResponseMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<HttpResponse<CommonResult<OrderDetailModel>>>() {
                override fun onData(httpResponse: HttpResponse<CommonResult<OrderDetailModel>>) {
                    val pageModel = httpResponse.data
                    // A null page passes a null list and a total of 1. The second argument is true
                    // unless loadType equals 20.
                    setRefreshData(pageModel?.list, loadType != 20, pageModel?.total ?: 1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Calls super.onError first, then ends the pending load so the loading state
                    // does not stay open.
                    finishLoad(true)
                }
            })

        return true
    }

    override fun getEmptyViewLayoutId(): Int {
        return R.layout.layout_empty_order_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only sets the background when rootView is non-null after the base class has built the
        // view.
        rootView?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing orderType as the default keeps INVALID_PAGE (0) when no ORDER_TYPE argument was
        // given, so the page falls back to the "-1" filter.
        orderType = argumentsNonNull.getInt(ORDER_TYPE, orderType)
        isServiceOrder = argumentsNonNull.getBoolean("is_service_order", false)

        (adapter as OrderListAdapter).commentEnabled = isServiceOrder
        (adapter as OrderListAdapter).setOnItemClickListener(OrderItemClickListener(this))
        // requireActivity throws IllegalStateException if the fragment is not attached at this
        // point.
        payHelper = OrderPayHelper(requireActivity(), this)
        (adapter as OrderListAdapter).listener = this
    }

    override fun createAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return OrderListAdapter(context)
    }

    /**
     * Detaches the cached decoration from the list before returning it, so adding the same
     * instance again does not stack spacing. The 12dp instance is created only once and then
     * reused.
     */
    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        if (itemDecoration != null) {
            recyclerView?.removeItemDecoration(itemDecoration!!)
        }
        if (itemDecoration == null) {
            // 添加分割线
            itemDecoration = SpacingItemDecoration(dp2px(12f))
        }
        return itemDecoration
    }

    //立刻支付
    override fun onPay(model: OrderDetailModel) {
        // A null context, as when detached, also fails the FragmentActivity check and reaches the
        // throw.
        val context = context
        if (context is FragmentActivity) {
            val manager = context.supportFragmentManager
            val builder = OrderPaymentDialog.OrderPaymentBuilder(context, manager, OrderPaymentDialog::class.java)
            builder.amount = model.orderAmount
            // The dialog opens with this pay code preselected. An empty code from the callback is
            // ignored, so no payment info is requested.
            builder.selectedPayment = "weixinpay"
            builder.listener = (object : OrderPaymentDialog.PaymentListener {
                override fun onPaymentSelected(payCode: String) {
                    if (StringUtils.isNotEmpty(payCode)) {
                        payHelper?.requestPayInfo(model.id, payCode)
                    }
                }
            })
            builder.show()
        } else {
            throw  IllegalArgumentException("Context must be extends FragmentActivity")
        }
    }

    override fun onCancel(model: OrderDetailModel) {
        // A null id is sent as an empty string rather than skipped.
        payHelper?.requestOrderAction(model.id ?: "")
    }

    //确认收货
    override fun onConfirmReceipt(model: OrderDetailModel) {
        val context = context
        if (context is FragmentActivity) {
            val manager = context.supportFragmentManager
            val builder = PromptDialog.PromptDialogBuilder(context, manager, PromptDialog::class.java)
            builder.message = "是否确认收货？"
            // The helper call runs before the default confirm handling, whose return value is
            // passed through unchanged.
            builder.setClickListener(object : PromptDialog.PromptDialogClickListener {
                override fun onConfirmClick(view: View): Boolean {
                    payHelper?.confirmReceipt(model.id)
                    return super.onConfirmClick(view)
                }
            })
            builder.show()
        } else {
            throw  IllegalArgumentException("Context must be extends FragmentActivity")
        }
    }

    override fun onComment(model: OrderDetailModel) {
        // Starts the sign-in detail list for the main order id, not the row's own id.
        OrderSignInDetailListActivity.start(requireContext(), model.mainOrderId)
    }

    override fun onApplyRefund(model: OrderDetailModel) {
        val context = context
        if (context is FragmentActivity) {
            val manager = context.supportFragmentManager
            val builder = PromptDialog.PromptDialogBuilder(context, manager, PromptDialog::class.java)
            builder.message = "是否取消订单？"
            builder.setClickListener(object : PromptDialog.PromptDialogClickListener {
                override fun onConfirmClick(view: View): Boolean {
                    // Confirming this prompt calls cancelOrder with the row id.
                    payHelper?.cancelOrder(model.id)
                    return super.onConfirmClick(view)
                }
            })
            builder.show()
        } else {
            throw  IllegalArgumentException("Context must be extends FragmentActivity")
        }
    }

    /**
     * Unlike the other dialog handlers, an empty or null id shows nothing. The confirm behaviour
     * comes from CancelOrderDialogListener, not from payHelper.
     */
    override fun onRemindShipment(model: OrderDetailModel) {
        // requireActivity throws IllegalStateException if the fragment is detached, instead of
        // using the IllegalArgumentException path of the other handlers.
        val activity = requireActivity()
        val orderId = model.id

        if (StringUtils.isNotEmpty(orderId)) {
            val manager = activity.supportFragmentManager
            val builder = PromptDialog.PromptDialogBuilder(activity, manager, PromptDialog::class.java)
            builder.message = "是否撤销/售后？"
            builder.setClickListener(CancelOrderDialogListener(activity, orderId))
            builder.show()
        }
    }

    /**
     * Shows a delete prompt; on confirm it calls deleteOrder with the row id.
     */
    override fun onViewDetail(model: OrderDetailModel) {
        val context = context
        if (context is FragmentActivity) {
            val manager = context.supportFragmentManager
            val builder = PromptDialog.PromptDialogBuilder(context, manager, PromptDialog::class.java)
            builder.message = "是否删除订单？"
            builder.setClickListener(object : PromptDialog.PromptDialogClickListener {
                override fun onConfirmClick(view: View): Boolean {
                    payHelper?.deleteOrder(model.id)
                    return super.onConfirmClick(view)
                }
            })
            builder.show()
        } else {
            throw  IllegalArgumentException("Context must be extends FragmentActivity")
        }
    }

    override fun onRefundProgress(model: OrderDetailModel) {
        // A null id is passed as an empty string, and the service flag tells the started screen
        // which kind of order it is.
        OrderWriteReviewActivity.start(context, model.id.orEmpty(), isServiceOrder)
    }

    override fun onDelete(model: OrderDetailModel) {
        // Opens OrderGuaranteeDrawingActivity for the order, with the flag fixed to true.
        OrderGuaranteeDrawingActivity.start(requireContext(), model.id.orEmpty(), true)
    }

    /**
     * Every handler below ignores the event's content and reloads the current tab on the main
     * thread. They receive events only while the base class has EventBus enabled, which
     * isEventBusEnabled requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderInfoChangeEvent(event: OrderInfoChangeEvent) {
        reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteOrderEvent(event: DeleteOrderEvent) {
        reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaidOrderEvent(event: PaidOrderEvent) {
        reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelOrderEvent(event: CancelOrderEvent) {
        reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfirmReceiptEvent(event: ConfirmReceiptEvent) {
        reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelRefundEvent(event: CancelRefundEvent) {
        reload()
    }
}
