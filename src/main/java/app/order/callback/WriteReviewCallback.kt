/*
 * Handles the reply to submitting a review. On success a service order posts OrderInfoChangeEvent,
 * while any other order reopens its detail screen; the form then shows a toast and closes. On
 * failure it only shows a toast and stays open.
 */
package app.order.callback

import app.core.ext.isSuccess
import app.network.ApiSubscriber
import app.event.OrderInfoChangeEvent
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.order.activity.OrderDetailActivity
import com.sydenex.owner.view.order.activity.OrderWriteReviewActivity

/**
 * 提交商品评价回调
 */
class WriteReviewCallback constructor(
        val activity: OrderWriteReviewActivity
) : ApiSubscriber<HttpResponse<String>>(activity) {

    override fun onError(e: Throwable) {
        super.onError(e)
        AppToast.showMessage(activity, "发布评论失败！")
    }

    override fun onData(response: HttpResponse<String>) {
        if (isSuccess(response)) {
            if (activity.isServiceOrder) {
                activity.postEvent(OrderInfoChangeEvent())
            } else {
                // 订阅者自身持有的 context
                context?.also {
                    // Passes an empty string as the third argument, and nothing opens when context
                    // is null.
                    OrderDetailActivity.start(it, activity.orderId, "")
                }
            }
            AppToast.showMessage(activity, response.message ?: "发布评论成功！")
            activity.finish()
        } else {
            AppToast.showMessage(activity, response.message ?: "发布评论失败！")
        }
    }
}
