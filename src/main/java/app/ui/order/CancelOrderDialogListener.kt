/*
 * Handles the two buttons of a PromptDialog for one order. Confirming sends cancelRefund with the
 * order_id, then closes the dialog; cancelling only closes it. The request runs on the IO
 * scheduler, and its result is delivered on the main thread to a RevokeCallback. The subscription
 * is disposed through LifecycleScopes.autoDispose with the activity.
 */
package app.ui.order

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.net.client.ApiClient
import app.net.client.service.OrderApi
import app.network.LifecycleScopes
import app.util.StringUtils
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.view.dialog.PromptDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CancelOrderDialogListener(val activity: FragmentActivity, val orderId: String) : PromptDialog.PromptDialogClickListener {
    override fun onConfirmClick(view: View?): Boolean {
            val self: OrderApi = ApiClient.getFeedbackService()
            val body = RequestParam().put("order_id", orderId).createRequestBody()
            self.cancelRefund(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(LifecycleScopes.autoDispose(activity))
                    .subscribe(RevokeCallback(activity))
            // The dialog is dismissed right after subscribing, without waiting for the response,
            // which RevokeCallback reports on its own.
            StringUtils.dismissDialog(this, view)
            return false

    }

    override fun onCancelClick(view: View): Boolean {
        StringUtils.closeDialog(this, view)
        return false
    }

}
