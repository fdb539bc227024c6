/*
 * Shows filter options as text labels, each marked selected or not according to its isChecked
 * flag.
 */
package com.sydenex.owner.view.order.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.account.model.OrderFilterModel

class OrderFilterAdapter(list: MutableList<OrderFilterModel>) : BaseQuickAdapter<OrderFilterModel, BaseViewHolder>(R.layout.view_item_order_filter, list) {
    override fun convert(helper: BaseViewHolder, item: OrderFilterModel) {
        helper.setText(R.id.tv_type, item.value)
            ?.getView<View>(R.id.tv_type)?.isSelected = item.isChecked
    }
}
