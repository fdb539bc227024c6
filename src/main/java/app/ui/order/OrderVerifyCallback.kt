package app.ui.order

import android.app.Activity
import app.event.ConfirmReceiptEvent
import app.network.ApiSubscriber
import app.util.StringUtils
import com.sydenex.network.model.HttpResponse
import k.b.a.c

class OrderVerifyCallback(activity: Activity) : ApiSubscriber<HttpResponse<String>>(activity) {
    override fun onData(data: Any) {
        val outputInfoResponse = data as HttpResponse<String>
        if (StringUtils.isSuccess(outputInfoResponse)) {
            c.b().f(ConfirmReceiptEvent(true))
            val str = outputInfoResponse.d() ?: "订单验收成功！"
            StringUtils.showToast(this, str)
        } else {
            val str = outputInfoResponse.d() ?: "订单验收失败！"
            StringUtils.showToast(this, str)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        StringUtils.showToast(this, "订单验收失败！")

    }
}
