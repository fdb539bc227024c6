/*
 * Refund progress states with codes 1 to 3: submitted, succeeded and failed.
 */
package com.sydenex.owner.view.order.model

enum class Refunded(val status: Int) {
    SUBMITTED(1),           // 已提交
    REFUND_SUCCESSFUL(2),   // 退款成功
    REFUND_FAILURE(3);      // 退款失败
}
