/*
 * Handles the order-acceptance response. When StringUtils.isSuccess accepts it, a
 * ConfirmReceiptEvent(true) is posted on the default EventBus before the toast; otherwise only a
 * toast is shown.
 */
package app.ui.order

import android.app.Activity
import app.event.ConfirmReceiptEvent
import app.network.ApiSubscriber
import app.util.StringUtils
import com.sydenex.network.model.HttpResponse
import org.greenrobot.eventbus.EventBus

class OrderVerifyCallback(activity: Activity) : ApiSubscriber<HttpResponse<String>>(activity) {
    override fun onData(data: HttpResponse<String>) {
        val outputInfoResponse = data
        if (StringUtils.isSuccess(outputInfoResponse)) {
            EventBus.getDefault().post(ConfirmReceiptEvent(true))
            // The server msg wins over the fixed text, and only a null msg falls back, so an empty
            // msg gives an empty toast.
            val str = outputInfoResponse.msg ?: "订单验收成功！"
            StringUtils.showToast(this, str)
        } else {
            val str = outputInfoResponse.msg ?: "订单验收失败！"
            StringUtils.showToast(this, str)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // A request error shows the same fixed text as a rejected response, after the base
        // ApiSubscriber handling.
        StringUtils.showToast(this, "订单验收失败！")

    }
}
