/*
 * Deletes the checked cart items once the delete prompt is confirmed. It joins the goods ids of
 * every checked item with commas and passes the string to the activity's removeGoods. Cancel
 * defers to the default handler. Both callbacks return false.
 */
package app.cart.activity

import android.view.View
import com.sydenex.owner.view.cart.activity.CartActivity
import com.sydenex.owner.view.cart.adapter.CartAdapter
import com.sydenex.owner.view.cart.model.CartModel
import com.sydenex.view.dialog.PromptDialog

class CartDeleteListener(private val activity: CartActivity) : PromptDialog.PromptDialogClickListener {
    override fun onConfirmClick(view: View): Boolean {
        val zeroIndex = 0
        val adapter = activity.adapter as CartAdapter
        val size = adapter.itemCount

        val checkedIds = StringBuilder()
        if (size > zeroIndex) {
            //收集选中商品的id
            for (i in zeroIndex until size) {
                // Items are read by index from the activity's adapter, and null or unchecked rows
                // add nothing to the id list.
                val data = (activity.adapter as CartAdapter).getItem(i) as CartModel?
                if (data != null && data.isChecked) {
                    checkedIds.append(data.goodsId).append(",")
                }
            }

        }
        // Strips the trailing separator: checked ids 3 and 7 build "3,7," and end as "3,7".
        if (checkedIds.endsWith(',')) {
            checkedIds.delete(checkedIds.lastIndexOf(","), checkedIds.length)
        }
        val delIds = checkedIds.toString()
        activity.removeGoods(delIds)

        return false
    }

    override fun onCancelClick(view: View): Boolean {
        super.onCancelClick(view)
        return false
    }
}
