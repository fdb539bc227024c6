/*
 * Opens the link of a graphic item when a row on the experience detail screen is clicked. The item
 * comes from the activity's adapter, not the adapter passed to the callback, and other item types
 * are ignored.
 */
package app.experience.listener

import android.view.View
import app.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sydenex.model.AdapterBean
import com.sydenex.owner.deeplink.DeepLinkUtil
import com.sydenex.owner.view.experience.activity.ExperienceDetailActivity
import com.sydenex.owner.view.experience.adapter.ExperienceDetailAdapter
import com.sydenex.owner.view.experience.model.ExperienceDetailModel

class ExperienceDetailItemClickListener(private val activity: ExperienceDetailActivity): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // A null item at the clicked position does nothing.
        var data = (activity.adapter as ExperienceDetailAdapter).getItem(position) as AdapterBean<*>?
        if (data != null) {
            // 114: graphic item
            if (data.type== 114) {
                // Type 114 items must carry an ExperienceDetailModel.GraphicBean, or the cast
                // throws.
                val caseDetailModel = data.value as ExperienceDetailModel.GraphicBean
                val url = caseDetailModel.url
                // Items with an empty url are ignored.
                if (StringUtils.isNotEmpty(url)) {
                    DeepLinkUtil.open(activity.context, url)
                }
            }
        }
    }
}
