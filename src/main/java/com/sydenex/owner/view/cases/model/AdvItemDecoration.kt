/*
 * Sets per-row insets by view type when the list uses a LinearLayoutManager. Header images span
 * the full width. Info and graphic rows get 12dp on the left and right, with no vertical gap, and
 * AdvDetailAdapter shrinks graphic images by the same amount.
 */
package com.sydenex.owner.view.cases.model

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.util.dpToPxFromSource

class AdvItemDecoration : RecyclerView.ItemDecoration() {

    private val margin12dp = dpToPxFromSource(12f)
    private val margin28dp = dpToPxFromSource(28f)

    /**
     * A view type outside the three ids leaves outRect as it was passed in. Other layout managers
     * get the default offsets from the superclass.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager) {
            when (parent.getChildViewHolder(view).itemViewType) {
                AdvItemType.TYPE_SCROLL_IMAGE -> {
                    outRect.set(0, 0, 0, 0)
                }

                AdvItemType.TYPE_CASE_INFO -> {
                    outRect.set(margin12dp, 0, margin12dp, 0)
                }

                AdvItemType.TYPE_CASE_GRAPHIC -> {
                    outRect.set(margin12dp, 0, margin12dp, 0)
                }
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

}
