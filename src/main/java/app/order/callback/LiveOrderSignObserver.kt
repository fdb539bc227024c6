/*
 * Handles the response to a request made from LiveOrderSignFragment. Both the data path and the
 * error path dismiss the fragment's loading indicator. Failures show a toast that uses the server
 * message when one is present.
 */
package app.order.callback

import android.content.Context
import app.network.ApiSubscriber
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.order.activity.LiveOrderSignFragment
import app.log.Logger
import app.util.StringUtils

/**
 * 选择城市请求的响应回调
 */
class LiveOrderSignObserver(
    private val fragment: LiveOrderSignFragment,
    context: Context
): ApiSubscriber<HttpResponse<Any>>(context){
    override fun onData(t: HttpResponse<Any>?) {
        Logger.log("selectCity>>>$t")
        fragment.hideLoading()
        // A successful response needs no further action; only a failure is reported to the user.
        if (!StringUtils.isSuccessful(t)) {
            // 请求失败
            AppToast.showMessage(fragment.mContext, t?.message ?: "请求失败，请稍后重试")
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        AppToast.showMessage(fragment.mContext, "请求失败，请稍后重试")
        fragment.hideLoading()
    }
}
