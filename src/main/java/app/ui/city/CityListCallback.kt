/*
 * Handles the open-city list response for SwitchAddressActivity: a non-empty list is converted to
 * CityModel items, pushed into the activity's cityAdapter with a SwitchAddressSecondCallback as
 * its listener, and the adapter is refreshed; an empty or missing list shows the server message or
 * a fixed fallback as a toast. Request errors are logged and shown as a fixed toast after the base
 * ApiSubscriber handling.
 */
package app.ui.city

import app.log.Logger
import app.network.ApiSubscriber
import app.toast.AppToast
import app.util.StringUtils
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.home.activity.SwitchAddressActivity
import com.sydenex.owner.view.home.model.CityModel
import com.sydenex.owner.view.home.model.OpenCityModel

class CityListCallback(val activity: SwitchAddressActivity) : ApiSubscriber<HttpResponse<List<OpenCityModel>>>(activity) {
    override fun onData(data: HttpResponse<List<OpenCityModel>>?) {
        data.let {
            val response: HttpResponse<List<OpenCityModel>>? = data
            Logger.log("selectCity>>>$response")
            val citys = response?.data
            if (StringUtils.isListNotEmpty(citys)) {
                // If the activity has no cityAdapter yet, the converted list is dropped and
                // nothing is shown.
                activity.cityAdapter?.let { adapter ->
                    val items = mutableListOf<CityModel>()
                    // A null id or name becomes an empty string, and every item gets an empty
                    // string and 0 as its last two arguments.
                    citys?.let {listIt->
                        listIt.forEach {cityIt->
                            items.add(CityModel(cityIt.getCityId() ?: "", cityIt.getCityName() ?: "", "", 0))
                        }
                    }
                    adapter.listener = SwitchAddressSecondCallback(activity)
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
            } else {
                // The fallback text is used when msg is null or empty; the trailing ?: "" only
                // satisfies the nullable type.
                val msg = if (StringUtils.isNotEmpty(response?.msg)) {
                    response?.msg
                } else {
                    "暂无数据。"
                } ?: ""
                AppToast.showMessage(activity, msg)
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        Logger.log("selectCity>>>${e.message}")
        AppToast.showMessage(activity, "请求失败，请稍后重试")
    }

}
