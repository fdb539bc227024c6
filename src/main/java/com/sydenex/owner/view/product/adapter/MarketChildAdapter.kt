/*
 * Binds the child list of a market category screen from flat CategoryModel rows in three view
 * types: 11 title, 12 cell and 13 footer. Title rows show the category name. Cell rows show the
 * category image and name. Footer rows show their layout with nothing bound.
 */
package com.sydenex.owner.view.product.adapter

import app.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.product.model.CategoryModel
import com.sydenex.view.widget.image.RatioImageView
import java.util.ArrayList

/**
 * @property：商城商品分类子界面适配器
 */
class MarketChildAdapter : BaseMultiItemQuickAdapter<CategoryModel, BaseViewHolder>(ArrayList()) {

    init {
        addItemType(11, R.layout.item_market_child_title)
        addItemType(12, R.layout.item_market_child_cell)
        addItemType(13, R.layout.item_market_child_footer)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryModel) {
        when(holder.itemViewType) {
            11 ->  holder.setText(R.id.tvTitle, item.cateName)
            12 -> {
                val riv = holder.getView<RatioImageView>(R.id.ivIcon)
                // A cell whose id is empty has its image and text cleared. This keeps a recycled
                // holder from still showing the previous category's picture and name.
                if(StringUtils.isNotEmpty(item.id)) {
                    riv.setImageUrl(item.cateImg)
                    holder.setText(R.id.tvCategory, item.cateName)
                }else {
                    riv.setImageDrawable(null)
                    holder.setText(R.id.tvCategory, "")
                }

            }

        }
    }




}
