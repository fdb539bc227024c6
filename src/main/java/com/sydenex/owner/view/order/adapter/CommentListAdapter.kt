/*
 * Binds each comment in a single-layout list, showing the avatar, name, time, content and an
 * identity badge, with load-more support from LoadMoreModule.
 */
package com.sydenex.owner.view.order.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.SignInListModel
import com.sydenex.view.widget.image.RatioImageView
import app.util.StringUtils
import app.util.appContext

class CommentListAdapter(datas: MutableList<SignInListModel.Comments>) :
    BaseQuickAdapter<SignInListModel.Comments, BaseViewHolder>(R.layout.view_item_comment, datas), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SignInListModel.Comments) {
        val auth = item.avatar
        val name = item.name
        // An empty or missing workerType falls back to the fixed owner label, so the badge always
        // has text.
        val identity = if (StringUtils.isNotEmpty(item.workerType)) item.workerType else "业主"
        val time = item.addTime
        val content = item.content
        holder.getView<RatioImageView>(R.id.ivImage).setImageUrl(auth)
        holder.setText(R.id.tvName, name)
            .setText(R.id.tvTime, time)
            .setText(R.id.tvType, identity)
            .setTextColor(R.id.tvType, ContextCompat.getColor(appContext!!, R.color.colorPrimary))
            .setBackgroundResource(R.id.tvType, R.drawable.shape_color_spe24_stroke)
            .setText(R.id.tvContent, content)
    }

}
