/*
 * Lists files by name in Android's built-in one-line layout, with every row using item type 0.
 * Each item's value must be a File, or the cast in convert throws ClassCastException.
 */
package com.sydenex.owner.view.settings.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.model.AdapterBean
import java.io.File

class LogCatAdapter : BaseMultiItemQuickLoadMoreAdapter<AdapterBean<*>, BaseViewHolder>(ArrayList()) {

    init {
        addItemType(DEFAULT_TYPE, android.R.layout.simple_list_item_1)
    }

    override fun convert(holder: BaseViewHolder, item: AdapterBean<*>) {
        val bean = item
        holder.setText(
            android.R.id.text1, (bean.value as File).name
        )
    }

    companion object {
        private const val DEFAULT_TYPE = 0x00
    }
}
