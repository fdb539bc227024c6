/*
 * Handles the nickname-edit response. On success with data, it merges the returned fields into the
 * activity's current UserModel and saves that model. It then returns the model to the caller under
 * "userModel" and finishes.
 */
package app.account.callback

import android.app.Activity
import android.content.Intent
import app.network.ApiSubscriber
import app.util.StringUtils
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.account.activity.EditNickNameActivity
import com.sydenex.owner.view.account.model.UserModel

class EditNickNameObserver(private val activity: EditNickNameActivity) : ApiSubscriber<HttpResponse<UserModel>>(activity) {
    override fun onData(t: HttpResponse<UserModel>?) {
        if (StringUtils.isSuccess(t) && null != t?.data) {
            AppToast.show(activity, "操作成功!")
            var oldUser: UserModel? = activity.userModel
            oldUser?.merge(t.data!!)
            // With no userModel on the activity nothing is saved or posted, yet the activity still
            // finishes with a null extra.
            if(oldUser != null) {
                StringUtils.saveUserModel(oldUser)
                activity.postEvent(oldUser)
            }
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("userModel", oldUser))
            activity.finish()
        } else {
            // Routing a failed response through onError gives it the same toast as a transport
            // error.
            onError(Exception("Failure"))
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        AppToast.show(activity, "操作失败,请稍后重试!")
    }
}
