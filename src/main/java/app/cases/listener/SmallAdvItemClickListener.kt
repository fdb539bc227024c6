/*
 * Opens the link of a graphic item when a row on the small advertisement screen is clicked. The
 * item comes from the activity's adapter, not the adapter passed to the callback.
 */
package app.cases.listener

import android.view.View
import app.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sydenex.model.AdapterBean
import com.sydenex.owner.deeplink.DeepLinkUtil
import com.sydenex.owner.view.cases.activity.SmallAdvActivity
import com.sydenex.owner.view.cases.adapter.AdvDetailAdapter
import com.sydenex.owner.view.cases.model.AdvGraphicModel

class SmallAdvItemClickListener(private val activity: SmallAdvActivity): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // A null item at the clicked position does nothing.
        var data = (activity.adapter as AdvDetailAdapter).getItem(position) as AdapterBean<*>?
        if (data != null) {
            // 114: graphic item
            if (data.type== 114) {
                // Type 114 items must carry an AdvGraphicModel, or the cast throws.
                val caseDetailModel = data.value as AdvGraphicModel
                val url = caseDetailModel.url
                // Items with an empty url are ignored.
                if (StringUtils.isNotEmpty(url)) {
                    DeepLinkUtil.open(activity.context, url)
                }
            }
        }
    }
}
