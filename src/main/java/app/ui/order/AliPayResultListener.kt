/*
 * Forwards an Alipay result to OrderPayHelper.queryPayResult only for code 275, casting model to
 * Boolean; every other code is ignored.
 */
package app.ui.order

import com.sydenex.owner.alipay.AliPayApiHelper
import com.sydenex.owner.view.order.OrderPayHelper

class AliPayResultListener(val helper: OrderPayHelper) : AliPayApiHelper.ResultCallback {
    override fun onResult(code: Int, model: Any?) {
        when(code){
            // Alipay payment result; model carries the success flag
            275 -> OrderPayHelper.queryPayResult(helper, model as Boolean)
        }
    }
}
