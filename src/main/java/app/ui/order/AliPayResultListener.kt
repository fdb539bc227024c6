package app.ui.order

import com.sydenex.owner.alipay.AliPayApiHelper
import com.sydenex.owner.view.order.OrderPayHelper

class AliPayResultListener(val helper: OrderPayHelper) : AliPayApiHelper.PayResultListener {
    override fun onPayResult(code: Int, model: Any) {
        when(code){
            // Alipay payment result; model carries the success flag
            275 -> OrderPayHelper.toPayResultActivity(helper, model as Boolean)
        }
    }
}
