/*
 * Handles the login response for LoginActivity. A success carrying a UserModel marks the user
 * logged in, stores phone, user id, access token and the model, and posts the model as an event.
 * Anything else toasts the server message or a default, and this observer never finishes the
 * activity.
 */
package app.account.callback

import app.log.Logger
import app.network.ApiSubscriber
import app.util.StringUtils
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.account.activity.LoginActivity
import com.sydenex.owner.view.account.model.UserModel

class LoginObserver(private val activity: LoginActivity) : ApiSubscriber<HttpResponse<UserModel>>(activity) {
    override fun onData(t: HttpResponse<UserModel>?) {
        // Only the message is logged; the payload carries the access token
        Logger.logInfo("login>>>${t?.msg}")
        if (StringUtils.isSuccess(t)) {
            val result = t?.data
            if (null != result) {
                StringUtils.markLoggedIn()
                StringUtils.saveUserPhone(result.phone)
                StringUtils.saveUserId(result.user_id)
                StringUtils.saveAccessToken(result.access_token)
                StringUtils.saveUserModel(result)
                activity.postEvent(result)
                // Returning skips the toast, so a successful login is silent here.
                return
            }
        }
        // Also reached when the response succeeds but carries no data.
        AppToast.show(activity, t?.msg ?: "请求失败，请稍后重试")
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        Logger.logInfo("login>>>" + e.message)
        AppToast.show(activity, "请求失败，请稍后重试")
    }
}
