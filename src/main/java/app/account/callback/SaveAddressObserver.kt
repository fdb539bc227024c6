/*
 * Handles the save-address response for EditOrAddAddressActivity. Success toasts and returns the
 * saved AddressBean to the caller as "ADDRESS_INFO" with RESULT_OK, then finishes. A failed
 * response or an error only toasts, so the screen stays open for another try.
 */
package app.account.callback

import android.app.Activity
import android.content.Intent
import app.log.Logger
import app.network.ApiSubscriber
import app.util.StringUtils
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.account.activity.EditOrAddAddressActivity
import com.sydenex.owner.view.account.model.AddressBean

class SaveAddressObserver(private val activity: EditOrAddAddressActivity) : ApiSubscriber<HttpResponse<AddressBean>>(activity) {
    override fun onData(t: HttpResponse<AddressBean>?) {
        Logger.logInfo("saveAddress>>>$t")
        if (StringUtils.isSuccess(t)) {
            AppToast.show(activity, t?.msg ?: "添加地址成功！")
            // t?.data can be null here, in which case the caller gets a null extra.
            activity.setResult(Activity.RESULT_OK,Intent().putExtra("ADDRESS_INFO",t?.data))
            activity.finish()
        } else {
            AppToast.show(activity, t?.msg ?: "请求失败，请稍后重试")
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        Logger.logInfo("saveAddress>>>" + e.message)
        AppToast.show(activity, "请求失败，请稍后重试")
    }
}
