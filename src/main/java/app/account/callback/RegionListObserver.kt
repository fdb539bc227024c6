/*
 * Turns a region tree response into the lists a three-level city picker takes and hands them to
 * showCityPicker. An empty result or an error only toasts. The first list holds top-level regions,
 * the second their children and the third each child's own children.
 */
package app.account.callback

import app.log.Logger
import app.network.ApiSubscriber
import app.util.StringUtils
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.account.activity.EditOrAddAddressActivity
import com.sydenex.owner.view.account.model.RegionBean
import java.util.ArrayList

class RegionListObserver(private val activity: EditOrAddAddressActivity) : ApiSubscriber<HttpResponse<List<RegionBean>>>(activity) {
    override fun onData(t: HttpResponse<List<RegionBean>>?) {
        Logger.logInfo("selectCity>>>$t")
        val result = t?.data

        if (StringUtils.isNotEmpty(result)) {
            val options1Items = ArrayList<RegionBean>().apply {
                addAll(result!!)
            }
            val options2Items = ArrayList<List<RegionBean>>()
            val options3Items = ArrayList<MutableList<MutableList<RegionBean>>>()

            //  选项1
            for (options1 in result!!) {
                val options2Items2 = options1.subList

                // A top-level region with a null or empty subList adds nothing to the second and
                // third lists. Example: [A with 2 cities, B with none] gives options2Items [[A's 2
                // cities]] and options3Items with one entry.
                if (StringUtils.isNotEmpty(options2Items2)) {
                    //  选项2
                    val options3Items2 = ArrayList<MutableList<RegionBean>>()

                    for (options2 in options2Items2!!) {
                        val options3Items3 = options2.subList

                        if (StringUtils.isNotEmpty(options3Items3)) {
                            //  选项3
                            options3Items2.add(options3Items3!!)
                        } else {
                            // An empty list keeps the third level in step with the second.
                            // Example: cities X with 3 districts and Y with none give [[3
                            // districts], []].
                            options3Items2.add(ArrayList())
                        }
                    }

                    options2Items.add(options2Items2)
                    options3Items.add(options3Items2)
                } else {
                    options2Items.add(ArrayList())
                    options3Items.add(ArrayList())
                }
            }
            activity.showCityPicker(options1Items, options2Items, options3Items)
        } else {
            // Falls back to the default text when the message is blank as well as when it is null.
            AppToast.show(activity, t?.msg.takeIf { StringUtils.isNotBlank(it) } ?: "暂无数据。")
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        Logger.logInfo("selectCity>>>" + e.message)
        AppToast.show(activity, "请求失败，请稍后重试")
    }
}
