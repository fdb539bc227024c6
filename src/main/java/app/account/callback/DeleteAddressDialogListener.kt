/*
 * Listens to a PromptDialog about one AddressBean. The confirm callback sends
 * a delete request with the bean's id. The request runs on the IO scheduler, and its result
 * reaches DeleteAddressObserver on the main thread.
 */
package app.account.callback

import android.view.View
import app.net.client.ApiClient
import app.network.LifecycleScopes
import app.util.StringUtils
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.activity.AddressListActivity
import com.sydenex.owner.view.account.model.AddressBean
import com.sydenex.view.dialog.PromptDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DeleteAddressDialogListener(private val activity: AddressListActivity, private val bean: AddressBean) : PromptDialog.PromptDialogClickListener {
    override fun onCancelClick(view: View): Boolean {
        // Only hands the click to StringUtils.onPromptNegativeClick; no request is made on this
        // path.
        StringUtils.onPromptNegativeClick(this, view)
        return false
    }

    override fun onConfirmClick(view: View): Boolean {
        // autoDispose binds the subscription to the activity's lifecycle, so the observer is
        // released with the activity.
        ApiClient.getLocationService().deleteAddress(RequestParam()
            .put("address_id", bean.id)!!
            .createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(activity))
            .subscribe(DeleteAddressObserver(activity))

        return false
    }
}
