/*
 * Draws a logistics timeline in which the first row is highlighted with dark text and an orange
 * dot, and has no connecting line.
 */
package com.sydenex.owner.view.order.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.model.AdapterBean
import com.sydenex.owner.R

class LogisticsTrackingInfoAdapter: BaseMultiItemQuickAdapter<AdapterBean<*>, BaseViewHolder>(mutableListOf()) {

    /**
     * Parsed once per adapter and reused on every bind.
     */
    val colorDark = Color.parseColor("#2D2D2D")
    val colorGray = Color.parseColor("#999999")

    init {
        addItemType(0, R.layout.view_item_order_logistics_info)
    }

    override fun convert(holder: BaseViewHolder, item: AdapterBean<*>) {
        val isFirst = holder.adapterPosition == 0
        // setVisible keeps the view's space when it hides it, so the first row's line still takes
        // up layout space.
        holder.setVisible(R.id.logisticsInfoView, !isFirst)
        holder.setBackgroundResource(R.id.logisticsInfoCircle, if (isFirst) R.drawable.conner_circle_heart_orange else R.drawable.conner_circle_heart_translucent)
        holder.setTextColor(R.id.orderTvTimePoint, if (isFirst) colorDark else colorGray)
        holder.setTextColor(R.id.tvOrderLogisticsInfo, if (isFirst) colorDark else colorGray)
        // The text and time are fixed strings; the item's value is not read.
        holder.setText(R.id.tvOrderLogisticsInfo, "订单已签收，期待再次为您服务")
        holder.setText(R.id.orderTvTimePoint, "2017-04-01 12:00:00")
    }

}
