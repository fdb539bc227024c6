/*
 * Shows a bottom sheet with an order total and a choice between the "weixinpay" and "alipay"
 * payment options. Callers get an OrderPaymentBuilder from newBuilder, set amount, selectedPayment
 * and listener, and then show it. The amount and payment travel in the arguments bundle, while the
 * listener is assigned directly to the dialog in show. onViewCreated reads the arguments back,
 * prints the amount and ticks the checkbox matching the payment. It then hands the two checkboxes
 * and the pay button to listener objects that each receive this dialog.
 */
package com.sydenex.owner.view.order.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sydenex.view.dialog.BottomDialogFragment
import app.core.util.setAmountText
import app.order.comment.PaymentConfirmListener
import app.order.comment.SelectAliPayListener
import app.order.comment.SelectWeixinListener
import app.ui.dialog.DialogBuilder

class OrderPaymentDialog : BottomDialogFragment() {

    companion object {

        const val DEFAULT_ZERO = 0

        @JvmStatic
        fun newBuilder(context: Context): OrderPaymentBuilder {
            // Only a FragmentActivity provides the supportFragmentManager needed to show the
            // dialog; any other Context throws IllegalArgumentException.
            val fragmentManager = if (context is FragmentActivity) {
                context.supportFragmentManager
            } else {
                throw IllegalArgumentException(
                    "Context must be extends FragmentActivity"
                )
            }
            return OrderPaymentBuilder(context, fragmentManager, OrderPaymentDialog::class.java)
        }
    }

    /**
     * Assigned by OrderPaymentBuilder.show rather than passed through the arguments bundle.
     */
    var listener : PaymentListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.sydenex.owner.R.layout.dialog_order_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = this.bundle

        val amount = bundle.getDouble("ORDER_AMOUNT")

        // A missing or empty selection falls back to "weixinpay"; the builder's default "" ends up
        // here too.
        val payment = bundle.getString("SELECT_PAYMENT").takeUnless { it.isNullOrEmpty() } ?: "weixinpay"

        requireView().findViewById<TextView>(com.sydenex.owner.R.id.tvOrderTotalAmount)?.let { setAmountText(it, amount) }

        // At most one box is checked: "alipay" ticks only the second, "weixinpay" only the first,
        // and any other value leaves both unchecked.
        requireView().findViewById<CheckBox>(com.sydenex.owner.R.id.cbPaymentWeixin).isChecked = ("weixinpay" == payment)
        requireView().findViewById<CheckBox>(com.sydenex.owner.R.id.cbPaymentAliPay).isChecked = ("alipay" == payment)

        requireView().findViewById<CheckBox>(com.sydenex.owner.R.id.cbPaymentWeixin).setOnClickListener(SelectWeixinListener(this))

        requireView().findViewById<CheckBox>(com.sydenex.owner.R.id.cbPaymentAliPay).setOnClickListener(SelectAliPayListener(this))

        requireView().findViewById<Button>(com.sydenex.owner.R.id.btnPayOrder)?.setOnClickListener(PaymentConfirmListener(this))
    }

    /**
     * Callback that receives the chosen payment string.
     */
    interface PaymentListener {

        fun onPaymentSelected(payment : String)

    }

    class OrderPaymentBuilder(context: Context, fragmentManager: FragmentManager, clazz: Class<*>)
        : DialogBuilder(context, fragmentManager, clazz) {

        var amount : Double = 0.toDouble()

        /**
         * Empty by default, which the dialog treats as "weixinpay".
         */
        var selectedPayment : String = ""

        var listener: PaymentListener? = null

        override fun createArguments(): Bundle {

            val bundle = Bundle()

            bundle.putDouble("ORDER_AMOUNT", amount)

            bundle.putString("SELECT_PAYMENT", selectedPayment)

            return bundle
        }

        override fun show(fragment: DialogFragment): DialogFragment {

            // This cast requires the builder to be created with OrderPaymentDialog's class, as
            // newBuilder does.
            val dummyFragment = fragment as OrderPaymentDialog

            dummyFragment.listener = listener

            dummyFragment.show(fragmentManager, "simple_dialog")

            return dummyFragment
        }
    }
}
