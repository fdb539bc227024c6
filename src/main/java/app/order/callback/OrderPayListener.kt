/*
 * Forwards the payment code chosen in OrderPaymentDialog, together with the activity's order id,
 * to the activity's pay helper.
 */
package app.order.callback

import com.sydenex.owner.view.order.activity.OrderDetailActivity
import com.sydenex.owner.view.order.dialog.OrderPaymentDialog
import app.util.StringUtils

/**
 * 封装支付回调
 */
class OrderPayListener(
    private val  activity: OrderDetailActivity
) : OrderPaymentDialog.PaymentListener {

    override fun onPaymentSelected(payCode: String) {
        // The request is skipped unless both values are non-empty, and a null payHelper also skips
        // it.
        if (StringUtils.isNotEmpty(payCode) && StringUtils.isNotEmpty(activity.orderId)) {
            // 调起支付
            activity.payHelper?.requestPayInfo(activity.orderId, payCode)
        }
    }
}
