/*
 * Binds the third-level product rows of the cost list. Each row shows the image, name, quantity
 * and unit price, plus a line total computed from price and quantity.
 */
package app.order.node

import android.view.View
import app.core.util.formatPriceText
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.OrderCostFirstNode
import com.sydenex.view.widget.image.RatioImageView
import java.math.BigDecimal

/**
 * 费用清单 三级item
 */
class CostThirdNodeProvider: BaseNodeProvider() {
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_order_cost_third
    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        // If orderProduct is null, the method returns here without binding any field.
        val third =(data as OrderCostFirstNode.OrderCostThirdNode).orderProduct ?: return
        helper.getView<RatioImageView>(R.id.ivLogo).setImageUrl(third.goodsImg)
        // The line total is price times quantity in BigDecimal, so 12.5 × 3 gives 37.5, and its
        // string is formatted the same way as the unit price.
        helper.setText(R.id.tvGoodsName, third.goodsName)
            .setText(R.id.tvCount, "数量：${third.goodsNumber}")
            .setText(R.id.tvUnitPrice, "价格：${formatPriceText(third.shopPrice)}")
            .setText(R.id.tvTotalPrice, formatPriceText(BigDecimal(third.shopPrice).multiply( BigDecimal(third.goodsNumber)).toString()))
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // Passes the position to the adapter's expandOrCollapse, and the !! throws if no adapter
        // is attached.
        getAdapter()!!.expandOrCollapse(position)
    }

}
