/*
 * Handles the two buttons of a prompt shown during checkout. Confirm opens the address list in
 * selection mode from the checkout screen, passing 274 with the bundle, then closes the prompt
 * through dismissWithResult. Cancel only closes it through dismissDialog.
 */
package app.order.callback

import android.os.Bundle
import android.view.View
import app.core.ext.dismissDialog
import app.core.ext.dismissWithResult
import com.sydenex.owner.view.account.activity.AddressListActivity
import com.sydenex.owner.view.order.activity.CheckoutActivity
import com.sydenex.view.dialog.PromptDialog

/**
 * 地址选择回调
 */
class AddressSelectListener constructor(
        val activity: CheckoutActivity
) : PromptDialog.PromptDialogClickListener {

    override fun onConfirmClick(v: View?): Boolean {
        val bundle = Bundle()
        bundle.putBoolean("SELECT_MODE", true)
        activity.launchActivityForResult(AddressListActivity::class.java, 274, bundle)
        dismissWithResult(this, v)
        return false
    }

    override fun onCancelClick(v: View): Boolean {
        dismissDialog(this, v)
        return false
    }
}
