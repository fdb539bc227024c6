/*
 * Lists refund and after-sales orders as cards showing the order number, a line combining goods
 * count and formatted total, a nested product list and a refund status label. Each bind rebuilds
 * the nested list with a fresh OrderProductAdapter. Taps on its products are forwarded together
 * with the outer row view and the position captured at bind time. Both status branches set the
 * label's text and colour, so a recycled row never keeps the previous order's label.
 */
package com.sydenex.owner.view.order.adapter

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.SpacingItemDecoration
import app.order.node.RefundAfterSalesItemClickForwarder
import app.core.util.dpToPx
import app.core.util.formatPrice
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.OrderDetailModel
import com.sydenex.owner.view.order.model.OrderStatus

/**
 * description 退款售后列表
 */
class RefundAfterSalesAdapter(mContext: Context) :
    BaseMultiItemQuickLoadMoreAdapter<OrderDetailModel, BaseViewHolder>(ArrayList()) {

    companion object {
        const val itemType = 0
    }

    private val appContext = mContext

    init {
        addItemType(itemType, R.layout.item_refund_after_sales)
    }

    /**
     * 商品列表分割线
     */
    private val itemDecoration = SpacingItemDecoration(mContext.dpToPx(12f))


    override fun convert(helper: BaseViewHolder, item: OrderDetailModel) {
        val position = helper.adapterPosition
        val itemView = helper.itemView
        val goodBeanList = item.orderGoods

        helper.setText(R.id.tv_order_code, item.orderSn)
        val orderStatus = OrderStatus.findByStatus(item.orderStatus)

        //订单总价
        val totalPrice = formatPrice(item.orderAmount)
        // A null orderGoods counts as 0, so the total line still formats. For example, three goods
        // entries fill Total_order_refund with 3 followed by the formatPrice text of orderAmount.
        val goodSize = goodBeanList?.size ?: 0
        helper.setText(R.id.tv_all_price, appContext.getString(R.string.Total_order_refund, goodSize, totalPrice))

        //订单商品列表
        if (goodBeanList.isNullOrEmpty()) {
            //隐藏
            helper.setVisible(R.id.rv_order_product_list, false)
        } else {
            //显示
            helper.setVisible(R.id.rv_order_product_list, true)
            // The nested list is set up as in the order list. Inner scrolling is turned off so the
            // outer list handles gestures. The shared 12dp decoration is removed before it is
            // added, so a recycled view never holds it twice.
            val rvProductList: RecyclerView? = helper.getView(R.id.rv_order_product_list)
            val orderProductAdapter = OrderProductAdapter()

            rvProductList?.isNestedScrollingEnabled = false //设置嵌套滑动
            rvProductList?.layoutManager = LinearLayoutManager(context)
            rvProductList?.removeItemDecoration(itemDecoration)
            rvProductList?.addItemDecoration(itemDecoration)

            //商品列表信息
            orderProductAdapter.setNewInstance(goodBeanList)

            rvProductList?.adapter = orderProductAdapter

            //点击事件
            orderProductAdapter.setOnItemClickListener(
                RefundAfterSalesItemClickForwarder(
                    this,
                    itemView,
                    position
                )
            )
        }
        // Only REFUNDED gets a label, "已退款", in its own colour. Every other status clears the text
        // and restores the default colour.
        when(orderStatus){
            /*退款成功*/
            OrderStatus.REFUNDED ->{
                helper.setTextColor(R.id.tv_refund_status, Color.parseColor("#09BB07"))
                helper.setText(R.id.tv_refund_status, "已退款")
            }

            else -> {
                helper.setTextColor(R.id.tv_refund_status, Color.parseColor("#F29448"))
                helper.setText(R.id.tv_refund_status, "")
            }
        }

    }
}
