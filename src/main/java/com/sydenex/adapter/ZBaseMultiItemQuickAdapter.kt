package com.sydenex.adapter

import android.view.View
import app.core.listener.ChildClickListener
import app.core.listener.ChildLongClickListener
import app.core.listener.ItemClickListener
import app.core.listener.ItemLongClickListener
import app.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ZBaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(data: MutableList<T>) : BaseMultiItemQuickAdapter<T, VH>(data) {

    companion object {

        const val DEFAULT_TYPE = 0
    }

    override fun bindViewClickListener(viewHolder: VH, position: Int) {
        if (getOnItemClickListener() != null) {
            StringUtils.setClickListener(viewHolder.itemView, ItemClickListener(viewHolder, this))
        }
        if (getOnItemLongClickListener() != null) {
            viewHolder.itemView.setOnLongClickListener(ItemLongClickListener(viewHolder, this))
        }
        if (getOnItemChildClickListener() != null) {
            for (id in getChildClickViewIds()) {
                val view = viewHolder.itemView.findViewById<View>(id) ?: continue
                if (!view.isClickable) {
                    view.isClickable = true
                }
                view.setOnClickListener(ChildClickListener(viewHolder, this))
            }
        }
        if (getOnItemChildLongClickListener() != null) {
            for (id in getChildLongClickViewIds()) {
                val view = viewHolder.itemView.findViewById<View>(id) ?: continue
                if (!view.isLongClickable) {
                    view.isLongClickable = true
                }
                view.setOnLongClickListener(ChildLongClickListener(viewHolder, this))
            }
        }
    }

}
