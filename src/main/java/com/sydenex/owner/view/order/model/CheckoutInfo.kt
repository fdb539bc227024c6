/*
 * Holds a checkout summary: goods and order totals, an optional delivery address and an optional
 * goods list.
 */
package com.sydenex.owner.view.order.model

import com.sydenex.owner.view.account.model.AddressBean

data class CheckoutInfo(
        private val goods_amount: Double=0.0,
        val order_amount: Double=0.0,
        var address_info: AddressBean? = null,
        var goods_list: List<OrderGoodsBean>? = null
)
