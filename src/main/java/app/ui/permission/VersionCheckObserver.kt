/*
 * Handles the check-version reply. When the reply succeeds and isNeedUpdate is set, it opens
 * CheckVersionDialog with the description, download link and version name; otherwise it may show a
 * toast. The callback reports true whenever a reply arrives, whatever its content, and false on
 * error. Every toast depends on showErrorToast, including the already-up-to-date notice.
 */
package app.ui.permission

import androidx.fragment.app.FragmentActivity
import app.util.StringUtils
import app.listener.Callback
import app.network.ApiSubscriber
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.settings.dialog.CheckVersionDialog
import com.sydenex.owner.view.settings.model.VersionBean

class VersionCheckObserver constructor(private val callback: Callback<Boolean>?,
                                       private val activity: FragmentActivity,
                                       private val showErrorToast: Boolean,
                                       cancelable: Boolean) :
        ApiSubscriber<HttpResponse<VersionBean>>(activity, cancelable) {

    override fun onData(t: HttpResponse<VersionBean>?) {
        val data = t
        callback?.onResult(true)
        if (StringUtils.isSuccess(data)) {
            val versions = data?.data
            if (versions != null && versions.isNeedUpdate) {
                CheckVersionDialog.VersionDialogBuilder(activity, activity.supportFragmentManager, CheckVersionDialog::class.java).apply {
                    // A forced update makes the dialog impossible to dismiss by back press or by
                    // touching outside it. Otherwise both flags are true, so the assignment that
                    // follows leaves cancelable unchanged.
                    cancelable = !(versions.isForceUpdate)
                    outsideCancelable = !(versions.isForceUpdate)
                    if (outsideCancelable) {
                        cancelable = outsideCancelable
                    }
                    description = versions.description
                    downloadUrl = versions.downloadUrl
                    // A null versionName falls back to fixed text.
                    version = versions.versionName ?: "1.2"
                }.show()
            } else {
                ToastHelper.showToast(showErrorToast, "目前已经是最新版本了，不需要更新。")
            }
        } else {
            ToastHelper.showToast(showErrorToast, "获取最新版本失败，请稍后重试！")
        }
    }

    override fun onError(e: Throwable) {
        // The base error handling runs first, then the callback reports false.
        super.onError(e)
        callback?.onResult(false)
        ToastHelper.showToast(showErrorToast, "获取最新版本失败，请稍后重试！")
    }
}
