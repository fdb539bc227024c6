/*
 * Binds HomePromotion items into one layout type. It sizes the product image from the item's width
 * and height strings, falling back to 169 by 166, and shows the goods image, name and formatted
 * price.
 */
package com.sydenex.owner.view.home.adapter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.StringUtils
import app.core.util.formatPriceWithUnit
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.home.model.HomePromotion
import com.sydenex.view.widget.circleview.RoundImageView

class HomePromotionAdapter :
    BaseMultiItemQuickLoadMoreAdapter<HomePromotion, BaseViewHolder>(mutableListOf()) {

    init {
        addItemType(0, R.layout.item_home_promotion)
    }


    override fun convert(holder: BaseViewHolder, item: HomePromotion) {
        val rivRoundImageView = holder.getView<RoundImageView>(R.id.riv)

        // 宽
        val width = if (StringUtils.isNotEmpty(item.imgWidth)) {
            item.imgWidth
        } else {
            "169"
        }

        // 高
        val height = if (StringUtils.isNotEmpty(item.imgHeight)) {
            // Each dimension is checked on its own, so a missing height keeps the supplied width.
            // Example: "120" and empty give "120:166".
            item.imgHeight
        } else {
            "166"
        }

        val layoutParams = rivRoundImageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Zero height in ConstraintLayout is needed for the ratio below to take effect.
        layoutParams.height = 0
        layoutParams.dimensionRatio = "$width:$height"

        rivRoundImageView.layoutParams = layoutParams

        rivRoundImageView.setImageUrl(item.goodsImg)

        holder.setText(R.id.tvName, item.goodsName)
        // shopPrice is shown through formatPriceWithUnit rather than as raw text.
        holder.setText(R.id.tvPrice, formatPriceWithUnit(this, item.shopPrice))
    }
}
