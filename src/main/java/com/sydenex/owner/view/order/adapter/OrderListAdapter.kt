/*
 * Renders one card per order: the order number, a line combining goods count and formatted total,
 * a status label, a set of action buttons chosen by order status, and a nested product list. Each
 * bind first resets the buttons and label to a fixed baseline. The status branch then reveals only
 * what that status allows and attaches its listeners, each built from this adapter and the bound
 * order. Taps on products in the nested list are forwarded with the outer row view and position.
 */
package com.sydenex.owner.view.order.adapter

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.SpacingItemDecoration
import app.order.node.ApplyRefundClickListener
import app.order.node.LogisticsTrackingClickListener
import app.order.node.OrderListCancelClickListener
import app.order.node.OrderListConfirmClickListener
import app.order.node.OrderListCopyClickListener
import app.order.node.OrderListDeleteClickListener
import app.order.node.OrderListDetailClickListener
import app.order.node.OrderListHandleClickListener
import app.order.node.OrderListItemClickForwarder
import app.order.node.OrderListPayClickListener
import app.order.node.OrderListRemindClickListener
import app.order.node.OrderListViewClickListener
import app.order.node.WriteReviewClickListener
import app.core.util.dpToPx
import app.core.util.formatPrice
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.OrderDetailModel
import com.sydenex.owner.view.order.model.OrderStatus
import app.util.StringUtils
import java.util.Locale

/**
 * description 订单列表
 */
class OrderListAdapter(context: Context) :
    BaseMultiItemQuickLoadMoreAdapter<OrderDetailModel, BaseViewHolder>(ArrayList()) {

    companion object {
        /**
         * This is the only view type registered, so every bound OrderDetailModel must report item
         * type 0 to get the order card layout.
         */
        const val itemType = 0
    }

    @JvmField
    var commentEnabled = false //设置商品是否可以评论  默认不可以
    @JvmField
    var listener: OrderActionListener? = null

    /**
     * 商品列表分割线
     */
    private val itemDecoration = SpacingItemDecoration(context.dpToPx(12f))

    init {
        addItemType(itemType, R.layout.item_lmall_order_list)
    }

    override fun convert(helper: BaseViewHolder, item: OrderDetailModel) {
        // Captured when the row is bound and passed to the product-click forwarder, which
        // therefore reports the row index as of this bind.
        val position = helper.adapterPosition
        val itemView = helper.itemView

        helper.setText(R.id.order_no, item.orderSn)  //订单编号

        // 商品信息
        val goodsBeanList = item.orderGoods
        // This counts entries in orderGoods, not summed quantities: two goods lines with
        // goodsNumber 3 each give 2.
        val orderSum: Int = goodsBeanList.size  //订单中商品总数量
        // Any status not matched by the branches below ends in the empty inner else, where only
        // the baseline and the outer else apply, so the label stays gone.
        val orderStatus = OrderStatus.findByStatus(item.orderStatus)

        //订单总价
        String.format(
            Locale.CHINA, context.getString(R.string.text_order_amount), orderSum, formatPrice(
                item
                    .orderAmount
            )
        ).let {
            // The resource string is filled with goods count then formatted amount under
            // Locale.CHINA, and the result passes through StringUtils.toSpannable before display.
            helper.setText(R.id.tv_order_amt, StringUtils.toSpannable(it))
        }

        //初始值
        helper.setGone(R.id.btn_view, true)
            .setGone(R.id.btn_logistics_check, true)
            .setGone(R.id.btn_realm_again, true)
            .setGone(R.id.btn_today, true)
            .setGone(R.id.btn_delete, true)
            .setGone(R.id.btn_pay, true)
            .setGone(R.id.btn_handle, true)
            .setGone(R.id.order_action_info_iv, true)
            .setGone(R.id.tv_status, true)
            .setGone(R.id.ll_all_detail, false)
            .setGone(R.id.btn_apply_refund, true)
            .setGone(R.id.btn_cancel, true)
            .setGone(R.id.btn_refund, false)
            .setTextColor(R.id.tv_status, Color.parseColor("#F29448"))

        //点击事件
        //申请售后
        StringUtils.setClickListener(helper, R.id.btn_apply_refund, ApplyRefundClickListener(this, item))
        //查看物流
        StringUtils.setClickListener(helper, R.id.btn_logistics_tracking,LogisticsTrackingClickListener(this,item))
        //提醒发货
        StringUtils.setClickListener(helper, R.id.btn_remind, OrderListRemindClickListener(this, item))
        //评价
        StringUtils.setClickListener(helper, R.id.btn_comment, WriteReviewClickListener(this, item))
        //订单详情
        StringUtils.setClickListener(helper, R.id.btn_logistics_check, OrderListDetailClickListener(this, item))

        // Rows are recycled, so the baseline above runs on every bind. It hides every action
        // button except btn_refund, hides the status label and resets its colour. The five
        // listeners above are attached whatever the status; a button left gone takes no taps.
        when (orderStatus) {
            /*待付款*/
            OrderStatus.UNPAID -> {
                // Logistics tracking, remind and comment are not in the baseline, so both outer
                // branches hide them before any status reveals them.
                helper.setGone(R.id.btn_logistics_tracking, true)
                helper.setGone(R.id.btn_remind, true)
                helper.setGone(R.id.btn_view, false)
                helper.setGone(R.id.btn_realm_again, false)
                helper.setGone(R.id.tv_status, false)
                helper.setGone(R.id.btn_comment, true)

                helper.setText(R.id.tv_status, "待付款")

                StringUtils.setClickListener(helper, R.id.btn_view, OrderListViewClickListener(this, item))
                StringUtils.setClickListener(
                    helper,
                    R.id.btn_realm_again,
                    OrderListConfirmClickListener(this, item)
                )
            }
            else -> {
                // Every paid-or-later status starts with these four hidden; PAID and SHIPPED then
                // show btn_apply_refund again.
                helper.setGone(R.id.btn_logistics_tracking, true)
                helper.setGone(R.id.btn_remind, true)
                helper.setGone(R.id.btn_comment, true)
                helper.setGone(R.id.btn_apply_refund, true)
                // Worked case: a SHIPPED order ends with btn_apply_refund, btn_logistics_tracking,
                // btn_remind and btn_refund visible, labelled "待收货" in the baseline colour.
                when (orderStatus) {
                    /*待发货*/
                    OrderStatus.PAID -> {
                        helper.setGone(R.id.btn_apply_refund, false)
                        helper.setText(R.id.tv_status, "待发货")
                        helper.setGone(R.id.tv_status, false)
                        helper.setImageResource(R.id.order_action_info_iv, R.drawable.ic_refundable)
                    }
                    /*待收货*/
                    OrderStatus.SHIPPED -> {
                        helper.setGone(R.id.btn_apply_refund, false)
                        helper.setGone(R.id.btn_logistics_tracking, false)
                        helper.setGone(R.id.btn_remind, false)
                        helper.setGone(R.id.tv_status, false)
                        helper.setText(R.id.tv_status, "待收货")
                    }
                    /*待评价 / 已收货*/
                    OrderStatus.RECEIVED -> {
                        // btn_pay carries OrderListPayClickListener, while btn_comment uses the
                        // WriteReviewClickListener attached before the status switch.
                        if (commentEnabled) {
                            helper.setGone(R.id.btn_pay, false)
                            helper.setGone(R.id.tv_status, false)
                            helper.setText(R.id.tv_status, "待评价")
                            StringUtils.setClickListener(helper, R.id.btn_pay, OrderListPayClickListener(this, item))

                        } else {
                            helper.setGone(R.id.btn_comment, false)
                            helper.setGone(R.id.tv_status, false)
                            helper.setText(R.id.tv_status, "已收货")
                        }
                    }
                    /*已评价*/
                    OrderStatus.COMMENTED -> {
                        // COMMENTED, REFUNDED, CANCELLED and REFUND_FAILED hide btn_refund, which
                        // the baseline leaves visible. COMMENTED and REFUNDED also change the
                        // label colour, which is why the baseline restores it on every bind.
                        helper.setGone(R.id.btn_refund, true)
                        helper.setGone(R.id.tv_status, false)
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#7ED321"))
                        helper.setText(R.id.tv_status, "已评价")
                    }
                    /*退款成功*/
                    OrderStatus.REFUNDED -> {
                        helper.setGone(R.id.tv_status, false)
                        helper.setGone(R.id.btn_refund, true)
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#09BB07"))
                        helper.setText(R.id.tv_status, "退款成功")

                    }
                    /*已取消*/
                    OrderStatus.CANCELLED -> {
                        // Cancelled orders reveal btn_logistics_check, which is wired to the
                        // detail listener attached before the status switch.
                        helper.setGone(R.id.btn_logistics_check, false)
                        helper.setGone(R.id.btn_refund, true)
                        helper.setGone(R.id.tv_status, false)
                        helper.setText(R.id.tv_status, "已取消")
                    }
                    /*付款失败*/
                    OrderStatus.PAYMENT_FAILED -> {
                        // A payment failure shows only the label; btn_refund stays visible from
                        // the baseline.
                        helper.setGone(R.id.tv_status, false)
                        helper.setText(R.id.tv_status, "付款失败")
                    }
                    /*退款中*/
                    OrderStatus.REFUNDING -> {
                        helper.setGone(R.id.btn_cancel, false)
                        StringUtils.setClickListener(helper, R.id.btn_cancel, OrderListCancelClickListener(this, item))
                        helper.setGone(R.id.tv_status, false)
                        helper.setText(R.id.tv_status, "退款中")
                    }
                    /*退款失败*/
                    OrderStatus.REFUND_FAILED -> {
                        helper.setGone(R.id.tv_status, false)
                        helper.setGone(R.id.btn_refund, true)
                        helper.setText(R.id.tv_status, "退款失败")
                    }
                    /*服务中*/
                    OrderStatus.WORKING -> {
                        // WORKING, WAITING_FOR_ACCEPTANCE and GUARANTEE each reveal one button and
                        // attach its listener only in their own branch.
                        helper.setGone(R.id.btn_today, false)
                        helper.setGone(R.id.tv_status, false)
                        helper.setText(R.id.tv_status, "服务中")
                        StringUtils.setClickListener(helper, R.id.btn_today, OrderListCopyClickListener(this, item))
                    }
                    /*待验收*/
                    OrderStatus.WAITING_FOR_ACCEPTANCE -> {
                        helper.setGone(R.id.btn_delete, false)
                        helper.setGone(R.id.tv_status, false)
                        helper.setText(R.id.tv_status, "待验收")
                        StringUtils.setClickListener(helper, R.id.btn_delete, OrderListDeleteClickListener(this, item))
                    }
                    /*已完成*/
                    OrderStatus.GUARANTEE -> {
                        helper.setGone(R.id.btn_handle, false)
                        helper.setGone(R.id.tv_status, false)
                        helper.setText(R.id.tv_status, "已完成")
                        StringUtils.setClickListener(helper, R.id.btn_handle, OrderListHandleClickListener(this, item))
                    }
                    else -> {
                    }
                }
            }
        }

        // 订单商品信息列表
        if (goodsBeanList.isEmpty()) {
            // setVisible(false) makes the nested list invisible but keeps its space, unlike the
            // setGone calls used for buttons.
            helper.setVisible(R.id.rv_order_product_list, false)
        } else {
            helper.setVisible(R.id.rv_order_product_list, true)

            // A fresh OrderProductAdapter is built on each bind and replaces whatever adapter the
            // recycled RecyclerView held.
            val rvProductList: RecyclerView? = helper.getView(R.id.rv_order_product_list)
            val orderProductAdapter = OrderProductAdapter()

            rvProductList?.isNestedScrollingEnabled = false //设置嵌套滑动
            rvProductList?.layoutManager = LinearLayoutManager(context)
            // One decoration instance is shared by all rows. Removing it before adding it keeps a
            // recycled RecyclerView from holding it twice and doubling the 12dp spacing.
            rvProductList?.removeItemDecoration(itemDecoration)
            rvProductList?.addItemDecoration(itemDecoration)

            //商品列表信息
            orderProductAdapter.setNewInstance(goodsBeanList)
            rvProductList?.adapter = orderProductAdapter

            //点击操作转发
            orderProductAdapter.setOnItemClickListener(
                OrderListItemClickForwarder(
                    this, itemView,
                    position
                )
            )
        }
    }

    /**
     * 订单操作回调
     */
    interface OrderActionListener {

        /**
         * Nine callbacks, one per order action, each given the order it concerns.
         */
        fun onPay(model: OrderDetailModel)

        fun onCancel(model: OrderDetailModel)

        fun onConfirmReceipt(model: OrderDetailModel)

        fun onComment(model: OrderDetailModel)

        fun onApplyRefund(model: OrderDetailModel)

        fun onRemindShipment(model: OrderDetailModel)

        fun onDelete(model: OrderDetailModel)

        fun onViewDetail(model: OrderDetailModel)

        fun onRefundProgress(model: OrderDetailModel)
    }
}
