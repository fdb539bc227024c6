/*
 * Loads the filter options for the sign-in order list. A successful reply is stored on the
 * activity as filterModel. Its country, area, design style and room lists are each turned into
 * OrderFilterModel entries and appended to the matching activity list.
 */
package app.order.callback

import android.content.Context
import app.core.ext.isSuccess
import app.network.ApiSubscriber
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.account.model.OrderFilterModel
import com.sydenex.owner.view.order.activity.OrderSignInListActivity
import com.sydenex.owner.view.order.model.SiteFilterModel

/**
 * 获取签到订单筛选项回调
 */
class SignInFilterCallback constructor(
        val activity: OrderSignInListActivity, context: Context
) : ApiSubscriber<HttpResponse<SiteFilterModel>>(context, true) {

    override fun onError(e: Throwable) {
        super.onError(e)
        AppToast.showMessage(activity, "获取筛选项失败!")
    }

    override fun onData(response: HttpResponse<SiteFilterModel>) {
        if (isSuccess(response)) {
            // The value is stored even when null, which replaces any earlier model, and the block
            // below then does nothing.
            activity.filterModel = response.data
            activity.filterModel?.also { data ->
                data.countries?.also { countryList ->
                    countryList.forEach {
                        // Every entry starts unselected. The activity lists are appended to, not
                        // cleared, so entries from an earlier reply stay.
                        activity.countryFilters.add(OrderFilterModel(it.countryId, it.countryName, false))
                    }
                }
                // A null sublist is skipped without affecting the others.
                data.area?.also { areaList ->
                    areaList.forEach {
                        activity.areaFilters.add(OrderFilterModel(it.areaId, it.areaName, false))
                    }
                }
                data.designStyle?.also { designList ->
                    designList.forEach {
                        activity.styleFilters.add(OrderFilterModel(it.styleId, it.styleName, false))
                    }
                }
                data.room?.also { roomList ->
                    roomList.forEach {
                        activity.roomFilters.add(OrderFilterModel(it.bedroomId, it.bedroomName, false))
                    }
                }
            }
        } else {
            AppToast.showMessage(activity, response.message ?: "获取筛选项失败!")
        }

    }
}
