/*
 * Forwards a WeChat Pay result to OrderPayHelper.queryPayResult, and only event code 0 counts as
 * success.
 */
package app.ui.order

import app.event.WeChatPayEvent
import app.log.Logger
import com.sydenex.owner.view.order.OrderPayHelper
import com.sydenex.owner.wxapi.WeixinApiHelper

class WeixinPayListener(val helper: OrderPayHelper) : WeixinApiHelper.PayResultListener {
    override fun onPayResult(model: Any) {
        // The model must be a WeChatPayEvent; any other type throws ClassCastException here.
        val event = model as WeChatPayEvent
        Logger.log("toPayResultActivity>>>WeixinApiHelper>>>model:$model")
        OrderPayHelper.queryPayResult(helper, (event).code == 0)
    }
}
