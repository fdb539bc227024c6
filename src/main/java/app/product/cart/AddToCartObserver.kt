/*
 * Reacts to an add-to-cart request by showing a toast with the result and posting the returned
 * cart count to the product page.
 */
package app.product.cart

import android.content.Context
import app.network.ApiSubscriber
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.cart.model.CartCountModel
import com.sydenex.owner.view.product.activity.ProductDetailActivity

/*
 * 加入购物车动作响应回调
 */
class AddToCartObserver(
    private val activity: ProductDetailActivity,
    context: Context
):ApiSubscriber<HttpResponse<CartCountModel>>(context) {

    override fun onData(t: HttpResponse<CartCountModel>?) {
        // Success is not checked here, so the server message is shown whenever one is present.
        val message = t?.message ?: "添加购物车成功"
        AppToast.showMessage(activity, message)
        // A missing payload still posts an empty CartCountModel.
        val event = t?.data ?: CartCountModel()
        // 更新购物车数量
        activity.postEvent(event)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        AppToast.showMessage(activity, "添加购物车失败！")
    }
}
