/*
 * Logs a cart count response and posts a CartCountModel holding the count and the constructor tag
 * on the default EventBus. Errors are only logged, after the base handling.
 */
package app.cart.count

import app.log.Logger
import app.network.ApiSubscriber
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.cart.model.CartCountModel
import org.greenrobot.eventbus.EventBus

class CartCountCallback(private val tag:String): ApiSubscriber<HttpResponse<CartCountModel>>(){

    override fun onData(response: HttpResponse<CartCountModel>?) {
        Logger.log("CartApiHelper", ">>>count:${response?.data?.count}")
        // A null response, data or count posts 0.
        var count = response?.data?.count ?:0
        EventBus.getDefault().post(CartCountModel(count,tag))
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        Logger.log("CartApiHelper", ">>>:${e.message}")
    }
}
