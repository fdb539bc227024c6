/*
 * Handles the account-cancellation reply. On success it opens the success screen, clears temporary
 * config, posts a logout event and closes the cancellation screen. Otherwise it opens the failure
 * screen and passes along any returned strings. Thrown errors keep the base handling and add a
 * failure toast.
 */
package app.settings.listener

import android.content.Context
import android.os.Bundle
import app.event.SignOutEvent
import app.network.ApiSubscriber
import app.util.StringUtils
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.settings.activity.AccountCancelFailureActivity
import com.sydenex.owner.view.settings.activity.AccountCancelSuccessActivity
import com.sydenex.owner.view.settings.activity.AccountCancellationActivity

class AccountCancelObserver(
    private val activity: AccountCancellationActivity,
    context: Context,
) : ApiSubscriber<HttpResponse<List<String>>?>(context) {

    override fun onData(response: HttpResponse<List<String>>?) {
        if (StringUtils.isSuccess(response)) {
            activity.launchActivity(AccountCancelSuccessActivity::class.java)
            StringUtils.clearTempConfig()
            activity.postEvent(SignOutEvent())
            activity.finish()
        } else {
            val dataList = response?.data
            val bundle = Bundle()
            // The list is copied into an ArrayList because the bundle needs that type. A null or
            // empty list adds no DATA extra, so the failure screen can receive a bundle without
            // it.
            if (StringUtils.isNotNullOrEmpty(dataList)) {
                bundle.putStringArrayList("DATA", ArrayList<String>(dataList!!))
            }
            activity.launchActivity(AccountCancelFailureActivity::class.java, bundle)
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        AppToast.showMessage(activity, "账户注销失败！")
    }

}
