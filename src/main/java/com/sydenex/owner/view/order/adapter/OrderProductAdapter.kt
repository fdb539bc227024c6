/*
 * Binds each order goods entry into a compact product row: picture from goodsImg, name, shopPrice
 * through formatPrice, and quantity prefixed with "x", so goodsNumber 2 shows "x2". Both order
 * cards and refund cards use it as their nested product list.
 */
package com.sydenex.owner.view.order.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.OrderGoodsBean
import com.sydenex.view.widget.image.RatioImageView
import app.core.util.formatPrice

/**
 * desc   : 订单商品常用
 */
class OrderProductAdapter : BaseMultiItemQuickAdapter<OrderGoodsBean, BaseViewHolder>(ArrayList
    ()) {

    init {
        addItemType(0, R.layout.item_order_product)
    }

    override fun convert(helper: BaseViewHolder, item: OrderGoodsBean) {

        item.run {
            helper.getView<RatioImageView>(R.id.product_iv_pic)?.setImageUrl(goodsImg)
            helper.setText(R.id.product_tv_name, goodsName)
            helper.setText(R.id.product_tv_price, formatPrice(shopPrice))
            helper.setText(R.id.product_tv_number, "x$goodsNumber")
        }
    }
}
