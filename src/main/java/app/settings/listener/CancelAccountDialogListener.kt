/*
 * Starts account cancellation from the prompt dialog's confirm button. It sends a new
 * RequestParam body on the IO scheduler and handles the reply on the main thread through
 * AccountCancelObserver. The subscription is tied to the activity's lifecycle.
 */
package app.settings.listener

import android.view.View
import app.net.client.ApiClient
import app.network.LifecycleScopes
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.settings.activity.AccountCancellationActivity
import com.sydenex.view.dialog.PromptDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CancelAccountDialogListener(
    private val activity: AccountCancellationActivity,
) : PromptDialog.PromptDialogClickListener {

    override fun onConfirmClick(view: View): Boolean {
        val requestParam = RequestParam()
        ApiClient.getApiService().cancelAccount(requestParam.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.bindLifecycle(activity))
            .subscribe(AccountCancelObserver(activity, activity.context))
        // The request is only subscribed here, so the click returns before any reply arrives; the
        // observer finishes the activity later.
        return false
    }
}
