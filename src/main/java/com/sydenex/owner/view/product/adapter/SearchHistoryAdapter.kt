/*
 * Binds search history entries as chips of one view type 0. Each chip gets an 8 dp start and
 * bottom margin, a 52 dp minimum width and the entry's text.
 */
package com.sydenex.owner.view.product.adapter

import android.view.ViewGroup
import android.widget.TextView
import app.core.util.dpToPxFromSource
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.product.model.SearchHistoryModel
import java.util.ArrayList

/**
 * @property：店铺搜索界面历史搜索适配器
 */
class SearchHistoryAdapter :
    BaseMultiItemQuickAdapter<SearchHistoryModel, BaseViewHolder>(ArrayList()) {

    private val itemSpacing = dpToPxFromSource(8.0F)

    init {
        addItemType(0, R.layout.item_history_search)
    }

    override fun convert(holder: BaseViewHolder, item: SearchHistoryModel) {
        // The cast is nullable, so a row without layout params skips the margin settings.
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams?
        params?.marginStart = itemSpacing
        params?.bottomMargin = itemSpacing
        holder.getView<TextView>(R.id.tvContent)?.apply {
            // This width is converted on every bind, unlike itemSpacing, which is computed once
            // per adapter.
            minWidth = this@SearchHistoryAdapter.dpToPxFromSource(52.0F)
            text = item.content
        }
    }

}
