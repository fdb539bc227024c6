/*
 * Handles the change-password reply. Success posts a logout event, opens the login screen and
 * closes this one. A failed reply shows the server's message, or a generic retry text when that
 * message is null.
 */
package app.settings.listener

import android.content.Intent
import app.event.SignOutEvent
import app.log.Logger
import app.network.ApiSubscriber
import app.util.StringUtils
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.account.activity.LoginActivity
import com.sydenex.owner.view.account.model.UserModel
import com.sydenex.owner.view.settings.activity.ChangePasswordActivity

class ChangePasswordObserver(
    private val activity: ChangePasswordActivity
) : ApiSubscriber<HttpResponse<UserModel>?>(activity) {

    override fun onData(response: HttpResponse<UserModel>?) {
        // The response and any error below are logged with the same tag.
        Logger.logd("login>>>${response}")
        if (StringUtils.isSuccess(response)) {
            activity.postEvent(SignOutEvent())
            activity.startActivity(Intent(context, LoginActivity::class.java))
            activity.finish()
        } else {
            val msg = response?.msg ?: "请求失败，请稍后重试"
            AppToast.showMessage(activity, msg)
        }
    }

    /**
     * Network or parsing failures keep the base error handling, then log the message and show the
     * generic retry text.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        Logger.logd("login>>>${e.message}")
        AppToast.showMessage(activity, "请求失败，请稍后重试")
    }
}
