/*
 * Handles the bind-phone response in BindingPhoneActivity. A success with a user payload stores
 * login state, phone, user id, access token and the whole model, posts the model and closes the
 * activity. A server-side failure can show its message as the phone field's error.
 */
package app.account.callback

import app.log.Logger
import app.network.ApiSubscriber
import app.util.StringUtils
import app.toast.AppToast
import com.google.android.material.textfield.TextInputLayout
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.view.account.activity.BindingPhoneActivity
import com.sydenex.owner.view.account.model.UserModel

class BindPhoneResultObserver(private val activity: BindingPhoneActivity) : ApiSubscriber<HttpResponse<UserModel>>(activity) {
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
                activity.finish()
                // Returning here skips the toast below, so a successful bind shows no toast.
                return
            }
        } else {
            // The field error is set and enabled only when isNotBlankSequence, given this observer
            // and the message, returns true.
            if (StringUtils.isNotBlankSequence(this, t?.msg)) {
                activity.findViewById<TextInputLayout>(R.id.tilUserPhone).error = t?.msg
                activity.findViewById<TextInputLayout>(R.id.tilUserPhone).isErrorEnabled = true
            }
        }
        // Reached on failure and also on a success whose data is null; in both cases the activity
        // stays open.
        AppToast.show(activity, t?.msg ?: "请求失败，请稍后重试")
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        Logger.logInfo("login>>>" + e.message)
        AppToast.show(activity, "请求失败，请稍后重试")
    }
}
