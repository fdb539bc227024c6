/*
 * Binds the placeholder rows from FindDesignersActivity: only view type 0 is registered, to
 * item_find_designers, and convert binds nothing, so each row shows that layout as inflated.
 */
package com.sydenex.owner.view.designer.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.model.AdapterBean
import com.sydenex.owner.R
import java.util.ArrayList

class FindDesignersAdapter :BaseMultiItemQuickLoadMoreAdapter<AdapterBean<*>, BaseViewHolder>(ArrayList()){
    init {
        addItemType(0, R.layout.item_find_designers)
    }

    override fun convert(holder: BaseViewHolder, item: AdapterBean<*>) {
        //占位条目，无需绑定数据
    }
}
