/*
 * Binds a detail screen with two row types: an info row with a title and the first of its images,
 * and a team row that inflates one child view per team member into a LinearLayout. Clicks on the
 * photo and video views are registered as child clicks, so the host handles them through the base
 * adapter's child click listener.
 */
package com.sydenex.owner.view.order.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.SignInDetailAdapterModel
import com.sydenex.view.widget.image.RatioImageView
import app.util.StringUtils
import app.core.util.dpToPxFromInt

class LiveOrderDetailAdapter(context: Context) : BaseMultiItemQuickLoadMoreAdapter<SignInDetailAdapterModel, BaseViewHolder>(mutableListOf()) {

    /**
     * Width of one of three images across the screen after four 16dp gaps: on a 1080px screen at
     * 3x density, (1080 - 4*48)/3 = 296; this class computes it but does not read it.
     */
    var imageWidth = 0

    init {
        addItemType(0, R.layout.view_item_order_detail_info)
        addItemType(1, R.layout.view_item_order_detail_team)
        imageWidth = (StringUtils.getScreenWidth() - 4 * dpToPxFromInt( 16)) / 3
        addChildClickViewIds(R.id.ivPhoto, R.id.iv_video)
    }

    override fun convert(holder: BaseViewHolder, item: SignInDetailAdapterModel) {
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.tvTitle, item.title)
                // The video overlay is always hidden and the photo view shown; only the first
                // image is loaded, and a null img is passed as an empty string.
                holder.setGone(R.id.iv_video_span, true)
                holder.setGone(R.id.ivPhoto, false)
                if (StringUtils.isListNotEmpty(item.images)) {
                    val image = holder.getView<RatioImageView>(R.id.ivPhoto)
                    val images = item.images
                    image.setImageUrl(images!![0].img?:"")
                }
            }
            1 -> {
                val itemView = holder.getView<LinearLayout>(R.id.llTeam)
                // Clears the children left from the previous bind, since the holder is recycled
                // and the loop below only appends.
                itemView.removeAllViews()
                val team = item.teams
                team?.let {
                    for (i in it.indices) {
                        val child = View.inflate(context, R.layout.item_designer_layout, null)
                        val image = child.findViewById<RatioImageView>(R.id.iv_avatar)
                        val name = child.findViewById<TextView>(R.id.tv_name)
                        val role = child.findViewById<TextView>(R.id.tv_role)
                        image.setImageUrl(it[i].avatar)
                        name.text = it[i].workerName
                        role.text = it[i].roleName
                        itemView.addView(child)
                    }
                }
            }
        }
    }
}
