/*
 * Receives the server reply to a refund or after-sales request. On success it posts
 * ConfirmReceiptEvent(true), opens the refund detail for the same order, closes the form and shows
 * a toast. A request error or an unsuccessful reply only shows a failure toast.
 */
package app.order.callback

import app.core.ext.isSuccess
import app.network.ApiSubscriber
import app.event.ConfirmReceiptEvent
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity
import com.sydenex.owner.view.order.activity.RefundDetailActivity

/**
 * 申请退款回调
 */

class ApplyRefundCallback constructor(
        val activity: ApplyRefundAfterSalesActivity
) : ApiSubscriber<HttpResponse<String>>(activity) {

    override fun onError(e: Throwable) {
        super.onError(e)
        AppToast.showMessage(activity, "提交失败！")
    }

    override fun onData(response: HttpResponse<String>) {
        if (isSuccess(response)) {
            activity.postEvent(ConfirmReceiptEvent(true))
            // Uses the subscriber's own context, and skips the detail screen if that context is
            // null.
            context?.also { RefundDetailActivity.start(it, activity.orderId) }
            activity.finish()
            AppToast.showMessage(activity, response.message ?: "提交成功！")
        } else {
            AppToast.showMessage(activity, response.message ?: "提交失败！")
        }
    }
}
