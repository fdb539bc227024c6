/*
 * Handles the response to a cart edit request. When StringUtils reports success, it reloads the
 * cart and then asks the order service for the new cart count, tagged "CartEdit". A failed
 * response triggers neither step.
 */
package app.cart.activity

import android.content.Context
import app.cart.count.CartCountCallback
import app.net.client.ApiClient
import app.network.ApiSubscriber
import app.util.StringUtils
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.cart.activity.CartActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CartEditCallback(
    private val activity: CartActivity,
    context: Context?
): ApiSubscriber<HttpResponse<String>>(context){

    override fun onData(response: HttpResponse<String>) {
        if (StringUtils.isSuccess(response)) {
            activity.reloadData()

            // The count request runs on the IO scheduler, and CartCountCallback receives the
            // result on the main thread.
            ApiClient.getOrderService()
                .getCartCount(RequestParam().createRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CartCountCallback("CartEdit"))
        }
    }
}
