/*
 * Drives LoginActivity's verification-code field from the send-code result. Success toasts and
 * starts the countdown. A failed response or a transport error resets the timer and toasts, so the
 * user can ask for a new code. The view lookups are null-safe.
 */
package app.account.callback

import app.log.Logger
import app.network.ApiSubscriber
import app.util.StringUtils
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.view.account.activity.LoginActivity
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout

class LoginCodeObserver(private val activity: LoginActivity) : ApiSubscriber<HttpResponse<Any>>(activity) {
    override fun onData(t: HttpResponse<Any>?) {
        Logger.logInfo("login>>>$t")
        if (StringUtils.isSuccess(t)) {
            AppToast.show(activity, t?.msg ?: "已发送验证码(3分钟内有效).")
            activity.findViewById<VerifyCodeTextInputLayout>(R.id.ctilLoginVerificationCode)?.startCountdown()
        } else {
            // The timer is reset before the toast, which shows the server message or a default.
            activity.findViewById<VerifyCodeTextInputLayout>(R.id.ctilLoginVerificationCode)?.resetTimer()
            AppToast.show(activity, t?.msg ?: "请求失败，请稍后重试")
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        Logger.logInfo("login>>>" + e.message)
        AppToast.show(activity, "请求失败，请稍后重试")
        activity.findViewById<VerifyCodeTextInputLayout>(R.id.ctilLoginVerificationCode)?.resetTimer()
    }
}
