/*
 * Shows a fee breakdown as a three-level node tree, mapping each node class to an item type that
 * selects its provider.
 */
package com.sydenex.owner.view.order.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.sydenex.owner.view.order.model.OrderCostFirstNode
import app.order.node.CostFirstNodeProvider
import app.order.node.CostSecondNodeProvider
import app.order.node.CostThirdNodeProvider

/**
 * 现场订单 - 费用明细 - node adapter
 */
class LiveOrderCostAdapter:BaseNodeAdapter() {

    init {
        // The first-level provider spans the full row width; the other two use the normal span.
        addFullSpanNodeProvider(CostFirstNodeProvider())
        addNodeProvider(CostSecondNodeProvider())
        addNodeProvider(CostThirdNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // First-, second- and third-level node classes return 0, 1 and 2; any other node gets -1.
        when (data[position]) {
            is OrderCostFirstNode -> return 0
            is OrderCostFirstNode.OrderCostSecondNode -> return 1
            is OrderCostFirstNode.OrderCostThirdNode -> return 2
        }
        return -1
    }
}
