/*
 * Binds site-live entries in a load-more list with a background image, village name, style, and
 * order amount through formatPriceText. A detail line joins the area with "㎡", two spaces and the
 * room type, so area 89 gives "89㎡  " followed by roomType.
 */
package com.sydenex.owner.view.order.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.SiteLiveModel
import com.sydenex.view.widget.image.RatioImageView
import app.core.util.formatPriceText

    class SiteLiveListAdapter: BaseMultiItemQuickLoadMoreAdapter<SiteLiveModel, BaseViewHolder>(
            java.util.ArrayList()) {

    init {
        addItemType(0, R.layout.item_site_live)
    }

    override fun convert(holder: BaseViewHolder, item: SiteLiveModel) {
        holder.getView<RatioImageView>(R.id.item_live_bg).setImageUrl(item.backgroundImg)

        holder.setText(R.id.item_title, item.villageName)
                .setText(R.id.item_detail, "${item.area}㎡  ${item.roomType}")
                .setText(R.id.item_style, item.styleName)
                .setText(R.id.item_price, formatPriceText(item.orderAmount))
    }
}
