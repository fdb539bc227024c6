/*
 * Binds shopping-cart rows to CartModel items. Four view types are registered, but only type 1 is
 * drawn; the others bind nothing. Each bind copies the model's corner flags, quantity, buy state
 * and checked state into the row. It also hands the row's position and model to the click and
 * quantity listener objects. getCheckedCount walks the whole list, so it sees any model changes
 * made while binding.
 */
package com.sydenex.owner.view.cart.adapter

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import app.cart.listener.CartQuantityListener
import app.cart.listener.CheckBoxClickListener
import app.cart.listener.ProductClickListener
import app.util.StringUtils
import app.core.util.dpToPxFromSource
import app.core.util.formatPriceText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.cart.model.CartModel
import com.sydenex.view.widget.QuantitySelectView
import com.sydenex.view.widget.circleview.RoundImageView
import java.util.ArrayList

class CartAdapter : BaseMultiItemQuickLoadMoreAdapter<CartModel, BaseViewHolder>(ArrayList()) {

    /**
     * Must be set before rows bind, because a row bound while this is null gets no quantity change
     * listener.
     */
    @JvmField
    var actionListener: ActionListener? = null
    @JvmField
    var checkListener: CheckListener? = null

    init {
        addItemType(1, R.layout.layout_cart_section_item)
        addItemType(2, R.layout.layout_cart_shop_item)
        addItemType(3, R.layout.layout_cart_goods_item)
        addItemType(4, R.layout.layout_cart_bottom_item)

        // Clicks on either delete view go to the base adapter's child click callback, not to a
        // listener set in this class.
        addChildClickViewIds(R.id.btnDelete)
        addChildClickViewIds(R.id.ivDelete)
    }

    /**
     * Counts the items whose isChecked is true. For example, three items with the first and third
     * checked give 2, and an empty list returns 0 at once.
     */
    fun getCheckedCount(): Int {
        if (itemCount <= DEFAULT_INDEX) {
            return DEFAULT_INDEX
        }
        var count = DEFAULT_INDEX
        for (index in (DEFAULT_INDEX .. itemCount - 1) ) {
            // A null item adds 0 instead of being counted.
            count += if ((getItem(index) as CartModel?)?.isChecked == true) {
                1
            } else {
                0
            }
        }
        return count
    }

    override fun convert(holder: BaseViewHolder, item: CartModel) {
        val data = item
        val position = holder.adapterPosition
        when(holder.itemViewType) {
            // product row with quantity selector and checkbox
            1 -> {
                // The corner flags pick the background and where the 20dp padding goes. Both flags
                // give a fully rounded card padded top and bottom, and top only gives top corners
                // with top padding. Bottom only gives bottom corners with both paddings, and
                // neither gives a white middle row with top padding only. So bottom padding
                // appears only on a group's last row.
                val padding = dpToPxFromSource(this, 20f)
                val root = holder.getView<View>(R.id.rootView)
                if (data.isTopRoundRadius and data.isBottomRoundRadius) {
                    holder.itemView.setBackgroundResource(R.drawable.ic_cart_item_bg)
                    root.setPadding(0, padding, 0, padding)
                } else if (data.isTopRoundRadius) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_corners_top_8)
                    root.setPadding(0, padding, 0, 0)
                } else if (data.isBottomRoundRadius) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_corners_bottom_8)
                    root.setPadding(0, padding, 0, padding)
                } else {
                    holder.itemView.setBackgroundColor(Color.WHITE)
                    root.setPadding(0, padding, 0, 0)
                }

                val imgIcon = holder.getView<RoundImageView>(R.id.imgIcon)
                imgIcon.setOnClickListener(ProductClickListener(data, this))

                val quantityView = holder.getView<QuantitySelectView>(R.id.quantityView)
                quantityView.setNumber(data.goodsNumber)
                if (actionListener != null) {
                    // The listener keeps the position read at bind time, together with the model.
                    quantityView.setOnNumberChangeListener(CartQuantityListener(
                        actionListener!!, position, this, data
                    ))
                }

                val isBuy = data.isBuy
                val color = if (isBuy) Color.parseColor("#4A4A4A") else Color.parseColor("#CCCCCC")

                // Buyable rows hide the arrow and delete icon and toggle the quantity selector by
                // the same flag. Unbuyable rows get the grey text color.
                holder.setGone(R.id.imgArrow, isBuy)
                holder.setGone(R.id.ivDelete, isBuy)
                StringUtils.setViewShown(quantityView, isBuy)

                imgIcon.setImageUrl(data.goodsImg)
                holder.setTextColor(R.id.titleView, color)
                holder.setTextColor(R.id.priceView, color)
                holder.setText(R.id.titleView, data.goodsName)
                holder.setText(R.id.priceView, data.shopPrice.formatPriceText())

                val checkBox = holder.getView<CheckBox>(R.id.checkbox)
                if (isBuy) {
                    checkBox.isChecked = data.isChecked
                } else {
                    // Writing 0 changes the model itself, not only the checkbox, so an unbuyable
                    // row is unchecked in the data too.
                    data.setChecked(DEFAULT_INDEX)
                    checkBox.isChecked = false
                }
                holder.setVisible(R.id.checkbox, isBuy)
                // The position is stored on the checkbox under pos_tag, so a handler given only
                // the checkbox and the adapter can find the row.
                checkBox.setTag(R.id.pos_tag,position)
                checkBox.setOnClickListener(CheckBoxClickListener(this, checkBox))
            }
            else -> {}
        }
    }

    interface ActionListener {
        fun onNumberChanged (position: Int, itemView: View, newValue: Int, isAdd: Boolean)

        fun onDeleteClick(position: Int, itemView: View)
    }

    interface CheckListener {
        fun onItemCheckedChanged (itemView: View?, isChecked: Boolean)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
