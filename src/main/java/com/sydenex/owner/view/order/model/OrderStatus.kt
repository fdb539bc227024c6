/*
 * Maps numeric order status codes 0 to 12 onto named states covering payment, shipping, refunds,
 * work and guarantee.
 */
package com.sydenex.owner.view.order.model

enum class OrderStatus(val status: Int) {
    UNPAID(0),          // 未付款
    PAID(1),            // 已付款
    SHIPPED(2),         // 已发货
    RECEIVED(3),        // 已收货
    COMMENTED(4),       // 已评论
    REFUNDED(5),        // 已退款
    CANCELLED(6),       // 取消订单
    PAYMENT_FAILED(7),  // 支付失败
    REFUNDING(8),       // 退款中
    REFUND_FAILED(9),    // 退款失败
    WORKING(10),    // 进行中
    WAITING_FOR_ACCEPTANCE(11),    // 待验收
    GUARANTEE(12);    //质保中


    companion object {
        /**
         * Searches every value in turn and falls back to UNPAID for an unknown code. For example,
         * findByStatus(2) gives SHIPPED and findByStatus(13) gives UNPAID.
         */
        fun findByStatus(status: Int) =
                OrderStatus.values().find { it.status == status } ?: UNPAID

        @JvmStatic
        fun parseStatus(status: Int) = findByStatus(status)
    }
}
