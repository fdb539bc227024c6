/*
 * Binds the value rows, view type 1, of the node tree list. The node's value becomes the row text,
 * and a checked node gets a selected icon at the text's end.
 */
package app.product.adapter

import android.widget.TextView
import app.util.StringUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.product.model.NodeModel

class TextNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_product_attribute_value

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as NodeModel<*>
        val textView = helper.getView<TextView>(R.id.txt_product_attribute_value)
        // The cast needs value to be a CharSequence or null; a null value leaves the row blank.
        textView.text = item.value as CharSequence?
        val drawableEnd = if (item.isChecked) R.mipmap.ic_attribute_selected else 0
        StringUtils.setDrawableEnd(textView, drawableEnd)
    }
}
