/*
 * Handles the reply to a registration verification-code request. On a successful response it shows
 * the server message, or a fixed fallback when that is null, and starts the countdown on the
 * register screen's code input. On a failed response or a thrown error it resets that input's
 * timer and shows a message. The input is looked up by id on each call, and the nullable lookup
 * skips it when it is absent.
 */
package app.account.callback

import app.log.Logger
import app.network.ApiSubscriber
import app.toast.AppToast
import app.core.ext.isSuccess
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.view.account.activity.RegisterActivity
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout

class RegisterVerifyCodeObserver(val activity: RegisterActivity) : ApiSubscriber<HttpResponse<Any>>(activity) {

    override fun onData(result: HttpResponse<Any>) {
        Logger.e("login>>>$result")
        if (result.isSuccess()) {
            val message = result.message ?: "已发送验证码(3分钟内有效)."
            AppToast.showMessage(activity, message)
            activity.findViewById<VerifyCodeTextInputLayout?>(R.id.ctilRegisterVerificationCode)?.startCountdown()
        } else {
            // The timer is reset here and in onError, so the countdown is started only after the
            // server confirms.
            activity.findViewById<VerifyCodeTextInputLayout?>(R.id.ctilRegisterVerificationCode)?.resetTimer()
            AppToast.showMessage(activity, result.message ?: "请求失败，请稍后重试")
        }
    }

    override fun onError(e: Throwable) {
        // The base subscriber's error handling runs before the local toast and timer reset.
        super.onError(e)
        Logger.e("login>>>${e.message}")
        AppToast.showMessage(activity, "请求失败，请稍后重试")
        activity.findViewById<VerifyCodeTextInputLayout?>(R.id.ctilRegisterVerificationCode)?.resetTimer()
    }

}
