/*
 * Fills the sign-in order detail screen from a CommonOrderModel reply. Both the error and data
 * paths close the progress dialog first. A failed request or an unsuccessful reply shows a toast
 * instead of updating the views.
 */
package app.order.callback

import android.content.Context
import android.widget.TextView
import app.core.ext.isSuccess
import app.network.ApiSubscriber
import app.toast.AppToast
import app.core.util.formatPriceText
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.view.order.activity.OrderSignInDetailListActivity
import com.sydenex.owner.view.order.model.CommonOrderModel
import com.sydenex.view.widget.image.RatioImageView

/**
 * 签到订单详情回调
 */
class SignInDetailCallback constructor(
        val activity: OrderSignInDetailListActivity, context: Context
) : ApiSubscriber<HttpResponse<CommonOrderModel>>(context, true) {

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.dismissProgressDialog()
        AppToast.showMessage(activity, "请求失败，请稍后重试")
    }

    override fun onData(response: HttpResponse<CommonOrderModel>) {
        activity.dismissProgressDialog()
        if (isSuccess(response)) {
            // A successful reply without data changes no view and shows no toast.
            response.data?.also {
                activity.findViewById<RatioImageView>(R.id.iv_bg).setImageUrl(it.backgroundImg)
                activity.findViewById<TextView>(R.id.tv_address).text = it.villageName
                activity.findViewById<TextView>(R.id.tv_status).text = it.statusMsg
                // The text is built by a string template, so area 120 and roomType "3BR" give
                // "120㎡ | 3BR". A null field prints as null.
                activity.findViewById<TextView>(R.id.tv_unit_type).text = "${it.area}㎡ | ${it.roomType}"
                // The city and country names are joined with no separator before going into the
                // order_address_country string.
                activity.findViewById<TextView>(R.id.tv_address_country).text =
                        activity.getString(R.string.order_address_country, it.cityName + it.countryName)
                activity.findViewById<TextView>(R.id.tv_cost).text = activity.getString(R.string.order_price, formatPriceText(it.orderAmount))
            }
        } else {
            AppToast.showMessage(activity, response.message ?: "请求失败，请稍后重试")
        }
    }
}
