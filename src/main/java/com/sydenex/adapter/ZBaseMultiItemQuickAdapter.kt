/*
 * Base for BRVAH multi-item adapters that rebuilds the library's click wiring. Its four dispatch
 * methods are widened to public so the listener classes in app.adapter.ui can call back into the
 * adapter. bindViewClickListener attaches these wrappers for each bound row, built from the view
 * holder and this adapter. It binds only the listener kinds that have a callback registered.
 */
package com.sydenex.adapter

import android.view.View
import app.adapter.ui.ChildClickListener
import app.adapter.ui.ChildLongClickListener
import app.adapter.ui.ItemClickListener
import app.adapter.ui.ItemLongClickListener
import app.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ZBaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(data: MutableList<T>) : BaseMultiItemQuickAdapter<T, VH>(data) {

    companion object {

        /**
         * Item type for rows that do not declare a more specific type.
         */
        const val DEFAULT_TYPE = 0
    }

    // public, so that the row listeners in app.adapter.ui can hand clicks on
    public override fun setOnItemClick(v: View, position: Int) = super.setOnItemClick(v, position)

    public override fun setOnItemLongClick(v: View, position: Int): Boolean = super.setOnItemLongClick(v, position)

    public override fun setOnItemChildClick(v: View, position: Int) = super.setOnItemChildClick(v, position)

    public override fun setOnItemChildLongClick(v: View, position: Int): Boolean = super.setOnItemChildLongClick(v, position)

    override fun bindViewClickListener(viewHolder: VH, position: Int) {
        if (getOnItemClickListener() != null) {
            // The item click goes through StringUtils.setClickListener rather than a direct
            // setOnClickListener call.
            StringUtils.setClickListener(viewHolder.itemView, ItemClickListener(viewHolder, this))
        }
        if (getOnItemLongClickListener() != null) {
            viewHolder.itemView.setOnLongClickListener(ItemLongClickListener(viewHolder, this))
        }
        if (getOnItemChildClickListener() != null) {
            for (id in getChildClickViewIds()) {
                // Different item types inflate different layouts, so a registered child id may be
                // missing from this row and is skipped.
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
                // Setting the flag first makes sure the view is long-clickable before its
                // long-click handler is attached.
                if (!view.isLongClickable) {
                    view.isLongClickable = true
                }
                view.setOnLongClickListener(ChildLongClickListener(viewHolder, this))
            }
        }
    }

}
