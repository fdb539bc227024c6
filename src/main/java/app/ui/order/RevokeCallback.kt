package app.ui.order

import androidx.fragment.app.FragmentActivity
import app.event.CancelRefundEvent
import app.network.ApiSubscriber
import app.util.StringUtils
import com.sydenex.network.model.HttpResponse
import k.b.a.c

class RevokeCallback(activity: FragmentActivity) : ApiSubscriber<HttpResponse<String>>(activity) {
    override fun onData(data: Any) {
        val outputInfoResponse = data as HttpResponse<String>
        if (StringUtils.isSuccess(outputInfoResponse)) {
            c.b().f(CancelRefundEvent(true))
            val str = outputInfoResponse.d() ?: "撤销撤销/售后成功！"
            StringUtils.showToast(this,str)
        } else {
            val str = outputInfoResponse.d() ?: "撤销撤销/售后失败！"
            StringUtils.showToast(this,str)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        StringUtils.showToast(this,"撤销撤销/售后失败！")

    }

}
