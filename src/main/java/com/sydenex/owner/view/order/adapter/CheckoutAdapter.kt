/*
 * Binds the rows of a checkout screen, choosing a layout from the numeric type of each AdapterBean
 * and casting its value to the model for that type. Type 1 shows either a filled address block or
 * a placeholder, type 3 shows a product line, type 5 shows the order amount, and type 6 shows an
 * agreement checkbox whose state comes from isEditing and selectedByDefault. For type 6, the row
 * position read at bind time is passed, together with the adapter, to the checkbox click
 * listeners.
 */
package com.sydenex.owner.view.order.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.model.AdapterBean
import com.sydenex.owner.R
import com.sydenex.owner.view.account.model.AddressBean
import com.sydenex.owner.view.order.model.CheckoutInfo
import com.sydenex.owner.view.order.model.OrderGoodsBean
import com.sydenex.view.widget.image.RatioImageView
import app.order.node.CheckoutCheckListener
import app.order.node.CheckoutUncheckListener
import app.core.ext.setHolderClick
import app.core.ext.setVisibleById
import app.core.util.formatPrice

/**
 * Starts from an empty mutable list; rows are supplied later through the base adapter's data
 * methods.
 */
class CheckoutAdapter : BaseMultiItemQuickLoadMoreAdapter<AdapterBean<*>, BaseViewHolder>(mutableListOf()) {

    @JvmField
    var selectListener: OnSelectChangeListener? = null

    init {
        // Each item type number maps to one layout; types 2 and 4 get a layout here, but convert
        // has no branch for them, so they show the layout as inflated.
        addItemType(1, R.layout.view_item_order_address)
        addItemType(2, R.layout.view_item_order_exchange)
        addItemType(3, R.layout.view_item_order_product)
        addItemType(4, R.layout.view_item_order_coupon)
        addItemType(5, R.layout.view_item_order_checkout)
        addItemType(6, R.layout.view_item_order_agreement)
    }

    //是否是编辑状态
    @JvmField
    var isEditing = false
    //默认为选中状态
    var selectedByDefault = true

    override fun convert(holder: BaseViewHolder, item: AdapterBean<*>) {
        // Read once here and handed only to the type 6 click listeners.
        val position = holder.adapterPosition
        when (holder.itemViewType) {
            1 -> {
                // A null value shows the orderTvAddr prompt and hides the address block; a
                // non-null value does the reverse and fills in name, phone and address.
                val dataBean = item.value as AddressBean?
                dataBean?.let {
                    holder.setGone(R.id.orderTvAddr, true)
                    holder.setGone(R.id.orderClAddr, false)
                    holder.setText(R.id.orderTvReceiverName, it.fullName)
                    holder.setText(R.id.orderTvReceiverPhone, it.phone)
                    // Parts are joined with no separator, so province "A", city "B", county "C",
                    // village "D" and house "1" give "ABCD1".
                    val addr = it.provinceName + it.cityName + it.countyName + it.villageName + it.houseNo
                    holder.setText(R.id.orderTvReceiverAddr, addr)
                } ?: run {
                    holder.setGone(R.id.orderTvAddr, false)
                    holder.setGone(R.id.orderClAddr, true)
                }
            }
            3 -> {
                val itemData = item.value as OrderGoodsBean?
                val ivProduct = holder.getView<RatioImageView>(R.id.orderIvProduct)
                ivProduct.setImageUrl(itemData?.goodsImg)
                holder.setText(R.id.orderTvProductName, itemData?.goodsName)
                holder.setText(R.id.orderTvProductColor, itemData?.attrValue)
                // A null item or a null price falls back to 0.0 before formatting.
                holder.setText(R.id.orderTvAmount, formatPrice(itemData?.shopPrice ?: 0.0))
                // Shows a quantity such as "x3"; a null item prints "xnull".
                holder.setText(R.id.orderTvAmountCount, String.format("x%s", itemData?.goodsNumber))
            }
            5 -> {
                val dataBean = item.value as CheckoutInfo?
                holder.setText(R.id.tvOrderCheckoutOrderAmount, formatPrice(dataBean?.order_amount ?: 0.0))
                // The total line always gets a formatted 0.0, whatever the item holds.
                holder.setText(R.id.tvOrderCheckoutTotalAmount, formatPrice(0.0))
            }
            6 -> {
                // Three checkbox views are hidden outright, and checkboxNotCheckedNoEdit is hidden
                // only when selectedByDefault is true; the two setVisibleById calls then decide
                // between checkboxNotCheckedNoEdit and checkboxCheckedEdit. With selectedByDefault
                // true, checkboxCheckedEdit is requested visible; with both flags false,
                // checkboxNotCheckedNoEdit is requested instead.
                holder.setGone(R.id.checkboxNotChecked, true)
                holder.setGone(R.id.checkboxChecked, true)
                holder.setGone(R.id.checkboxNotCheckedNoEdit, selectedByDefault)
                holder.setGone(R.id.checkboxCheckedNoEdit, true)
                holder.setVisibleById(R.id.checkboxNotCheckedNoEdit, !selectedByDefault && !isEditing)
                holder.setVisibleById(R.id.checkboxCheckedEdit, selectedByDefault || isEditing)
                // Each listener gets the adapter and the bound position, so a click can be tied
                // back to this row.
                holder.setHolderClick(R.id.checkboxNotCheckedNoEdit, CheckoutUncheckListener(this, position))
                holder.setHolderClick(R.id.checkboxCheckedEdit, CheckoutCheckListener(this, position))
            }
        }
    }

    /**
     * Callback carrying a single boolean selection state; it is the type of selectListener.
     */
    interface OnSelectChangeListener{
        fun onSelectChanged(isSelected: Boolean)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
