/*
 * Handles the response to the revoke-refund request sent from CancelOrderDialogListener. On
 * success it posts CancelRefundEvent(true) on the default EventBus and then shows a toast; on
 * failure it shows only a toast.
 */
package app.ui.order

import androidx.fragment.app.FragmentActivity
import app.event.CancelRefundEvent
import app.network.ApiSubscriber
import app.util.StringUtils
import com.sydenex.network.model.HttpResponse
import org.greenrobot.eventbus.EventBus

class RevokeCallback(activity: FragmentActivity) : ApiSubscriber<HttpResponse<String>>(activity) {
    override fun onData(data: HttpResponse<String>) {
        val outputInfoResponse = data
        if (StringUtils.isSuccess(outputInfoResponse)) {
            EventBus.getDefault().post(CancelRefundEvent(true))
            // Only a null msg falls back to the fixed text, so an empty server msg shows an empty
            // toast.
            val str = outputInfoResponse.msg ?: "撤销撤销/售后成功！"
            StringUtils.showToast(this,str)
        } else {
            val str = outputInfoResponse.msg ?: "撤销撤销/售后失败！"
            StringUtils.showToast(this,str)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // Errors reuse the failure text after the base ApiSubscriber handling runs.
        StringUtils.showToast(this,"撤销撤销/售后失败！")

    }

}
