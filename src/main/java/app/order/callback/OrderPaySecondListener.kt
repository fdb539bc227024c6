/*
 * Handles the buttons of the second-payment prompt on the order detail screen. The cancel button
 * starts paySecond for the current order and closes the prompt with dismissWithResult. The confirm
 * button only dismisses it.
 */
package app.order.callback

import android.view.View
import app.core.ext.dismissDialog
import app.core.ext.dismissWithResult
import com.sydenex.owner.view.order.activity.OrderDetailActivity
import com.sydenex.view.dialog.PromptDialog

/**
 * 二款支付回调
 */
class OrderPaySecondListener constructor(
        val activity: OrderDetailActivity
) : PromptDialog.PromptDialogClickListener {

    override fun onCancelClick(v: View): Boolean {
        activity.payHelper?.paySecond(activity.orderId)
        dismissWithResult(this, v)
        return false
    }

    override fun onConfirmClick(v: View?): Boolean {
        dismissDialog(this, v)
        return false
    }
}
