/*
 * Binds the header rows, view type 0, of a node tree list by showing the attribute's name in the
 * row's text view.
 */
package app.product.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.product.model.AttributeModel
import com.sydenex.owner.view.product.model.NodeModel

class AttributeNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int = 0

    override val layoutId: Int = R.layout.item_product_attribute

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Assumes every node here is a NodeModel whose value is an AttributeModel; any other node
        // throws ClassCastException.
        helper.setText(R.id.txt_product_attribute, ((item as NodeModel<*>).value as AttributeModel).name)
    }
}
