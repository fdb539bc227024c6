/*
 * Takes the real-name report's answer to the result screen: the server's message, success or not.
 * On success the saved UserModel is marked certified (identify_status "1") and posted.
 */
package shared.app.main.view.identity.activity

import app.network.ApiSubscriber
import app.util.StringUtils
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.account.model.UserModel
import com.sydenex.owner.view.identityauth.activity.RealNameCertificationStep2Activity

class ResultSubscriber(private val activity: RealNameCertificationStep2Activity) :
    ApiSubscriber<HttpResponse<Any>>(activity) {
    override fun onData(t: HttpResponse<Any>?) {
        val user = StringUtils.readObject(UserModel::class.java)
        if (StringUtils.isSuccess(t) && user != null) {
            user.identify_status = "1"
            StringUtils.saveUserModel(user)
            activity.postEvent(user)
        }
        activity.showResult(t?.msg ?: "实名认证失败", StringUtils.isSuccess(t))
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.showResult("实名认证失败，请稍后重试", false)
    }
}
