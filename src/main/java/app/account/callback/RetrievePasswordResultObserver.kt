/*
 * Handles the final password-recovery submission: a successful response closes the recovery
 * screen, and anything else shows the server message or a fixed fallback. Thrown errors run the
 * base handling and then show the fallback.
 */
package app.account.callback

import app.log.Logger
import app.network.ApiSubscriber
import app.toast.AppToast
import app.core.ext.isSuccess
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.account.activity.RetrievePasswordActivity
import com.sydenex.owner.view.account.model.UserModel

class RetrievePasswordResultObserver(val activity: RetrievePasswordActivity) : ApiSubscriber<HttpResponse<UserModel>>(activity) {

    override fun onData(result: HttpResponse<UserModel>?) {
        Logger.e("login>>>$result")
        if (result.isSuccess()) {
            activity.finish()
        } else {
            // The safe call lets a null result reach the fallback message.
            AppToast.showMessage(activity, result?.message ?: "请求失败，请稍后重试")
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        Logger.e("login>>>${e.message}")
        AppToast.showMessage(activity, "请求失败，请稍后重试")
    }

}
