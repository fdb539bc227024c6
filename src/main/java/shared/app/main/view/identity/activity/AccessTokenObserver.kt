/*
 * Told when the face-verification token is loaded or fails to load; it only tells the user.
 */
package shared.app.main.view.identity.activity

import app.toast.AppToast
import com.sydenex.owner.baidu.FaceException
import com.sydenex.owner.view.identityauth.activity.RealNameCertificationStep2Activity

class AccessTokenObserver(private val activity: RealNameCertificationStep2Activity) {
    fun onResult(token: String) {
        AppToast.show(activity, "加载完成")
    }

    fun onError(error: FaceException) {
        AppToast.show(activity, "人脸识别服务加载失败: ${error.errorMessage}")
    }
}
