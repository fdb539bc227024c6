/*
 * Drives the verification-code field in BindingPhoneActivity from the send-code result. Success
 * toasts and starts the field's countdown. A failed response or a transport error resets the timer
 * so the user can request again. The lookups are null-safe, so a missing view only skips the timer
 * call.
 */
package app.account.callback

import app.log.Logger
import app.network.ApiSubscriber
import app.util.StringUtils
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.view.account.activity.BindingPhoneActivity
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout

class SendBindingCodeObserver(private val activity: BindingPhoneActivity) : ApiSubscriber<HttpResponse<Any>>(activity) {
    /**
     * Here t is declared non-null, so t.msg is read without a safe call.
     */
    override fun onData(t: HttpResponse<Any>) {
        Logger.logInfo("login>>>$t")
        if (StringUtils.isSuccess(t)) {
            AppToast.show(activity, t.msg ?: "已发送验证码(3分钟内有效).")
            activity.findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee)?.startCountdown()
        } else {
            activity.findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee)?.resetTimer()
            AppToast.show(activity, t.msg ?: "请求失败，请稍后重试")
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        Logger.logInfo("login>>>" + e.message)
        AppToast.show(activity, "请求失败，请稍后重试")
        activity.findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee)?.resetTimer()
    }
}
