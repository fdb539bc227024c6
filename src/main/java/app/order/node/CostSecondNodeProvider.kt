/*
 * Binds the second-level rows of the cost list, which show only the work type name.
 */
package app.order.node

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.OrderCostFirstNode

/**
 * 费用清单 二级父类 item
 */
class CostSecondNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_order_cost_second
    /**
     * The cast throws for any node that is not an OrderCostSecondNode.
     */
    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val second = data as OrderCostFirstNode.OrderCostSecondNode
        helper.setText(R.id.tvTitle, second.workTypeName)
    }

    /**
     * This override is empty, so tapping a second-level row neither expands nor collapses it.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
    }

}
