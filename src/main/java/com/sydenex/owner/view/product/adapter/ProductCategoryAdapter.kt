/*
 * Binds products in a category list with one view type 0: the image from goodsImg, the name, and
 * shopPrice formatted by formatPriceWithUnit. It extends the load-more base adapter and starts
 * with an empty list.
 */
package com.sydenex.owner.view.product.adapter

import app.core.util.formatPriceWithUnit
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.product.model.ProductBean
import com.sydenex.view.widget.circleview.RoundImageView
import java.util.ArrayList

/** 分类商品列表适配器 */
class ProductCategoryAdapter() :
    BaseMultiItemQuickLoadMoreAdapter<ProductBean, BaseViewHolder>(ArrayList()) {

    init {
        addItemType(0, R.layout.item_product_category)
    }

    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        holder.getView<RoundImageView>(R.id.ivIcon)?.setImageUrl(item.goodsImg)
        holder.setText(R.id.tvName, item.goodsName)
        holder.setText(R.id.tvPrice, formatPriceWithUnit(item.shopPrice))
    }


}
