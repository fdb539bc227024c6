/*
 * Applies a number confirmed in the input dialog to one cart row by updating the visible field and
 * the model, then notifying the adapter.
 */
package app.cart.listener

import android.view.View
import android.widget.EditText
import com.sydenex.owner.view.cart.InputNumberDialog
import com.sydenex.owner.view.cart.adapter.CartAdapter
import com.sydenex.owner.view.cart.model.CartModel

class QuantityInputListener(private val editText: EditText,
                            private val model: CartModel,
                            private val adapter: CartAdapter,
                            private val position:Int): InputNumberDialog.OnNumberActionListener {
    override fun onConfirm(v: View, number: Int): Boolean {
        val value = number.toString()
        editText.setText(value)
        // The model stores the quantity as text, so 5 is saved as "5".
        model.goodsNumber = value
        // The change is reported as not an increase. If the adapter has no action listener,
        // nothing is notified.
        adapter.actionListener?.onNumberChanged(position,editText,number,false)
        return false
    }

    override fun onCancel(v: View, number: Int): Boolean {
        return false
    }
}
