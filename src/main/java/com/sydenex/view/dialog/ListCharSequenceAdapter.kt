/*
 * Shows each AdapterBean's value as one line of text in item type 0, using the platform simple
 * list layout.
 */
package com.sydenex.view.dialog

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.model.AdapterBean

class ListCharSequenceAdapter :
    BaseMultiItemQuickLoadMoreAdapter<AdapterBean<*>, BaseViewHolder>(mutableListOf()) {

    init {
        addItemType(0, android.R.layout.simple_list_item_1)
    }

    override fun convert(holder: BaseViewHolder, item: AdapterBean<*>) {
        // Throws ClassCastException when value is not a CharSequence.
        holder.setText(android.R.id.text1, item.value as CharSequence)
    }
}
