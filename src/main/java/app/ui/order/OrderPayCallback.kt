/*
 * Passes the server's payment confirmation to OrderPayHelper.showPayResult together with the paid
 * flag fixed at construction. A failed request also calls showPayResult, with a null model, after
 * the base error handling. So the helper must accept a null model in both paths.
 */
package app.ui.order

import android.app.Activity
import app.network.ApiSubscriber
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.order.OrderPayHelper
import com.sydenex.owner.view.order.model.OrderPayDone

class OrderPayCallback(val helper: OrderPayHelper, val paid: Boolean, activity: Activity) : ApiSubscriber<HttpResponse<OrderPayDone>?>(activity) {
    override fun onData(data: HttpResponse<OrderPayDone>?) {
        val orDefault = data
        val model:OrderPayDone? = orDefault?.data
        helper.showPayResult(paid,model)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        helper.showPayResult(paid,null)
    }
}
