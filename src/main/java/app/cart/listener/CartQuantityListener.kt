/*
 * Connects one cart row's QuantitySelectView to the adapter's ActionListener, always passing the
 * row position fixed at construction. Typed input opens an InputNumberDialog, and
 * QuantityInputListener handles its confirmation, so the row's model and adapter are passed on to
 * that listener.
 */
package app.cart.listener

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.sydenex.owner.view.cart.InputNumberDialog
import com.sydenex.owner.view.cart.adapter.CartAdapter
import com.sydenex.owner.view.cart.model.CartModel
import com.sydenex.view.widget.QuantitySelectView

class CartQuantityListener(private val listener: CartAdapter.ActionListener,
                           private val position: Int,
                           private val adapter: CartAdapter,
                           private val model: CartModel): QuantitySelectView.QuantitySelectListener {

    /**
     * 增加减少器点击回调
     */
    override fun onQuantityClick(v: View) {
        // A click on the stepper is reported as a delete click for this row.
        listener.onDeleteClick(position,v)
    }

    override fun onQuantityChanged(v: View, quantity: Int, isIncrease: Boolean) {
        listener.onNumberChanged(position,v,quantity,isIncrease)
    }

    /**
     * 增加减少器获取焦点回调
     */
    override fun onQuantityFocusChange(v: View, hasFocus: Boolean) {
        super.onQuantityFocusChange(v, hasFocus)
    }

    override fun onQuantityInput(v: EditText, oldValue: Int) {
        var context = adapter.context
        // The dialog needs a fragment manager, so an adapter context that is not a
        // FragmentActivity throws IllegalArgumentException.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("Context must be extends FragmentActivity")
        }

        InputNumberDialog.DialogBuilder(
            context,
            context.supportFragmentManager,
            InputNumberDialog::class.java).apply {
            // Pre-fills the dialog with the value the field held before input.
            number = oldValue
            listener = QuantityInputListener(v, model, adapter, position)
        }.show()
    }

}
