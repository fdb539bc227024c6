/*
 * Handles the send-verification-code reply on the change-password screen. Success toasts the
 * server message, or a default notice, and starts the countdown on the code field. A failed reply
 * or a thrown error resets that field's timer and shows a retry toast.
 */
package app.settings.listener

import app.log.Logger
import app.network.ApiSubscriber
import app.util.StringUtils
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.view.settings.activity.ChangePasswordActivity
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout

class VerifyCodeObserver(private val activity: ChangePasswordActivity) :
    ApiSubscriber<HttpResponse<Any>>(activity) {

    override fun onData(response: HttpResponse<Any>) {
        Logger.logd("login>>>${response}")
        if (StringUtils.isSuccess(response)) {
            val msg = response.msg ?: "已发送验证码(3分钟内有效)."
            AppToast.showMessage(activity, msg)
            // The safe call skips the countdown instead of crashing when findViewById returns
            // null.
            activity.findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee)
                ?.startCountdown()
        } else {
            // Resetting here as well as in onError means every failure path leaves the field's
            // timer reset.
            activity.findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee)
                ?.resetTimer()
            // A null server message falls back to the generic retry text.
            val msg = response.msg ?: "请求失败，请稍后重试"
            AppToast.showMessage(activity, msg)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        Logger.logd("login>>>${e.message}")
        AppToast.showMessage(activity, "请求失败，请稍后重试")
        activity.findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee)
            ?.resetTimer()
    }
}
