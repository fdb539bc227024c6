/*
 * Opens the link of a graphic item when a row on the case detail screen is clicked. The item is
 * looked up in the activity's adapter, not the adapter passed to the callback.
 */
package app.cases.listener

import android.view.View
import app.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sydenex.model.AdapterBean
import com.sydenex.owner.deeplink.DeepLinkUtil
import com.sydenex.owner.view.cases.activity.CaseDetailActivity
import com.sydenex.owner.view.cases.adapter.CaseDetailAdapter
import com.sydenex.owner.view.cases.model.CaseDetailModel

class CaseDetailItemClickListener(private val activity: CaseDetailActivity): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // A null item at the clicked position does nothing.
        var data = (activity.adapter as CaseDetailAdapter).getItem(position) as AdapterBean<*>?
        if (data != null) {
            // 114: graphic item
            if (data.type== 114) {
                // Type 114 items must carry a GraphicBean, or the cast throws.
                val caseDetailModel = data.value as CaseDetailModel.GraphicBean
                val url = caseDetailModel.url
                // Items with an empty url are ignored.
                if (StringUtils.isNotEmpty(url)) {
                    DeepLinkUtil.open(activity.context, url)
                }
            }
        }
    }
}
