/*
 * Receives the reply to an order-creation request and hands a successful result to the checkout
 * screen's payment helper.
 */
package app.order.callback

import android.content.Context
import app.core.ext.isSuccess
import app.network.ApiSubscriber
import app.event.CreateOrderEvent
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.order.activity.CheckoutActivity

/**
 * 创建订单回调
 */
class CheckoutOrderCallback constructor(
        val activity: CheckoutActivity, context: Context
) : ApiSubscriber<HttpResponse<@JvmSuppressWildcards Map<String, String>>>(context) {

    override fun onError(e: Throwable) {
        super.onError(e)
        AppToast.showMessage(activity, "创建订单失败，请稍后重试。")
    }

    override fun onData(response: HttpResponse<Map<String, String>>) {
        if (isSuccess(response)) {
            // A success with a data map posts CreateOrderEvent, records the order ids on the
            // activity and starts payment, then returns so no toast appears. A success without
            // data falls through to the failure toast.
            response.data?.also {
                activity.postEvent(CreateOrderEvent())
                // A missing order_id or order_sn key becomes an empty string before pay reads
                // these fields.
                activity.orderNo = it["order_id"].orEmpty()
                activity.paymentNo = it["order_sn"].orEmpty()
                activity.payHelper?.pay(it, activity.paymentMethod, activity.orderNo, activity.paymentNo)
                return
            }
        }
        // 失败或没有返回数据
        AppToast.showMessage(activity, response.message ?: "创建订单失败，请稍后重试。")
    }
}
