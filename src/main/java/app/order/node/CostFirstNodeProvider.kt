/*
 * Binds the top-level rows of the expandable cost list, showing the title, the formatted total and
 * a drawable that follows the row's expansion state. Tapping a row expands or collapses it.
 */
package app.order.node

import android.view.View
import android.widget.TextView
import app.core.util.formatPriceText
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.OrderCostFirstNode
import app.util.StringUtils

/**
 * 费用清单 一级父类 item
 */
class CostFirstNodeProvider: BaseNodeProvider() {
    /**
     * The three providers use view types 0, 1 and 2 to keep the first, second and third cost
     * levels apart.
     */
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_order_cost_first
    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val first = data as OrderCostFirstNode
        helper.setText(R.id.tvTitle, first.title)
            .setText(R.id.tvAmount, formatPriceText(first.totalAmount))
        // Expanded rows get user_feedback_top_bg and collapsed rows get user_feedback_bottom_bg.
        StringUtils.setTextDrawable(helper.getView<TextView>(R.id.tvAmount), if (first.isExpanded) R.drawable.user_feedback_top_bg else R.drawable.user_feedback_bottom_bg)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val first = data as OrderCostFirstNode
        // Toggles the node at this position, and the !! throws if the provider has no adapter.
        getAdapter()!!.expandOrCollapse(position)
    }

}
