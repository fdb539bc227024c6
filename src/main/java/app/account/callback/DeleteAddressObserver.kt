/*
 * Handles the delete-address response for AddressListActivity. Success toasts the server message,
 * or a default, and reloads the list. A failed response or a transport error only toasts a failure
 * message.
 */
package app.account.callback

import app.network.ApiSubscriber
import app.util.StringUtils
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.account.activity.AddressListActivity

class DeleteAddressObserver(private val activity: AddressListActivity) : ApiSubscriber<HttpResponse<Any>>(activity) {
    override fun onData(t: HttpResponse<Any>?) {
        if (StringUtils.isSuccess(t)) {
            AppToast.show(activity, t?.msg ?: "删除地址成功！")
            activity.reloadData()
        } else {
            AppToast.show(activity, t?.msg ?: "删除地址失败！")
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        AppToast.show(activity, "删除地址失败！")
    }
}
