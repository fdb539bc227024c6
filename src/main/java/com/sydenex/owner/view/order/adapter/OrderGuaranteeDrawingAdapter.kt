/*
 * Binds guarantee-drawing entries into a load-more list with one row layout. Each row gets title,
 * validity period and content text, shows the first image of the entry as its picture, and gets a
 * preview click listener built from this adapter and the bound item.
 */
package com.sydenex.owner.view.order.adapter

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.OrderGuaranteeDrawingModel
import com.sydenex.view.widget.image.RatioImageView
import app.order.node.GuaranteeDrawingPreviewListener
import app.util.StringUtils

class OrderGuaranteeDrawingAdapter :
    BaseMultiItemQuickLoadMoreAdapter<OrderGuaranteeDrawingModel, BaseViewHolder>(ArrayList()) {

    @JvmField var activity: FragmentActivity? = null

    companion object {
        const val itemType = 0
    }

    init {
        addItemType(itemType, R.layout.item_guarantee_drawing)
    }

    override fun convert(helper: BaseViewHolder, item: OrderGuaranteeDrawingModel) {
        helper.setText(R.id.product_tv_name, item.title)
            .setText(R.id.tv_effective, item.validityPeriod)
            .setText(R.id.tv_content, item.content)
        // Only element 0 of imgs is shown. When the check fails the view gets an empty URL, so a
        // recycled row does not keep the previous entry's picture.
        if (StringUtils.isNotEmpty(item.imgs)) {
            helper.getView<RatioImageView>(R.id.iv_project_photo)
                .setImageUrl(item.imgs!![0])
        } else {
            helper.getView<RatioImageView>(R.id.iv_project_photo)
                .setImageUrl("")
        }
        val ivShowPic = helper.getView<RatioImageView>(R.id.iv_project_photo)

        ivShowPic.setOnClickListener(GuaranteeDrawingPreviewListener(this, item))
    }
}
