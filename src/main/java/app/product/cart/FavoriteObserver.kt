/*
 * Handles the response to a favorite toggle on the product page. On success it flips the product's
 * favorite flag and the checked state of tvFavorites. It then posts a CartCountChangedEvent of 1
 * for an add or 0 for a removal. Failures only show a toast.
 */
package app.product.cart

import android.content.Context
import android.widget.CheckedTextView
import app.network.ApiSubscriber
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.view.product.activity.ProductDetailActivity
import app.event.CartCountChangedEvent
import app.util.StringUtils

/*
 * 收藏夹动作响应回调
 */
class FavoriteObserver(
    private val activity: ProductDetailActivity,
    context: Context
):ApiSubscriber<HttpResponse<String>>(context) {

    override fun onData(t: HttpResponse<String>?) {
        if (StringUtils.isSuccessful(t)) {
            val message = t?.message ?: "添加收藏夹成功"
            AppToast.showMessage(activity, message)
            var toAdd = true
            activity.productDetail?.apply {
                // A flag of false becomes 1 and counts as an add, and any other value becomes 0.
                // If productDetail is null, toAdd stays true.
                if (this.isFavorite == false) {
                    this.setIsFavorite(1)
                    toAdd = true
                } else {
                    this.setIsFavorite(0)
                    toAdd = false
                }
            }
            activity.findViewById<CheckedTextView>(R.id.tvFavorites)?.apply {
                // Toggles the checkbox by inverting its own current checked state.
                this.isChecked = !(activity.findViewById<CheckedTextView>(R.id.tvFavorites)?.isChecked ?: true)
            }
            activity.postEvent(CartCountChangedEvent(if (toAdd) 1 else 0))
        } else {
            val message = t?.message ?: "添加收藏夹失败"
            AppToast.showMessage(activity, message)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        AppToast.showMessage(activity, "添加收藏夹失败！")
    }
}
