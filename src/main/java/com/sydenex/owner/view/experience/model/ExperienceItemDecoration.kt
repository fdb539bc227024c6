/*
 * Sets horizontal insets for the experience detail rows by view type, so the header image (112)
 * spans edge to edge while title (113) and graphic (114) rows sit 12dp in from each side.
 */
package com.sydenex.owner.view.experience.model

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.util.dpToPxFromSource

/**
 * 经验详情页面分隔线
 */
class ExperienceItemDecoration :RecyclerView.ItemDecoration(){
    private val margin12dp = dpToPxFromSource(12F)
    private val margin28dp = dpToPxFromSource(28F)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        // Only a LinearLayoutManager gets per-type offsets; other managers fall back to the
        // default, and view types not listed keep the rect RecyclerView passes in.
        when (layoutManager) {
            is LinearLayoutManager -> {
                val viewHolder = parent.getChildViewHolder(view)
                when (viewHolder.itemViewType) {
                    112 -> { //头部图片
                        outRect.set(0,0,0,0)
                    }
                    113 -> { //标题 + 纯文本
                        outRect.set(margin12dp,0,margin12dp,0)
                    }
                    114 -> { //图文
                        outRect.set(margin12dp,0,margin12dp,0)

                    }
                }
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
}
