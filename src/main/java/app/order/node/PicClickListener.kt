/*
 * Opens a preview of picPreList in the sign adapter when a picture in rvPic is tapped.
 */
package app.order.node

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sydenex.owner.view.order.adapter.LiveOrderSignAdapter
import com.sydenex.owner.view.order.adapter.PicAdapter
import com.luck.picture.lib.entity.LocalMedia

/**
 * 图片列表点击查看大图的回调
 */
class PicClickListener(
    private val rvPic: RecyclerView,
    private val adapter: LiveOrderSignAdapter,
    private val picPreList: MutableList<LocalMedia>
): OnItemClickListener {

    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from rvPic's own adapter, cast to PicAdapter, rather than from the
        // adapter passed in.
        val itemData = (rvPic.adapter as PicAdapter).getItem(position)
        // Only items of type 1 open the preview, and items of other types or a null item are
        // ignored.
        if (itemData?.type == 1) {
            adapter.openPreview(position, picPreList)
        }
    }
}
