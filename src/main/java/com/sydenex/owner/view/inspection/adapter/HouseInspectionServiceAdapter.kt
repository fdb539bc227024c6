/*
 * Registers one view type, 0, with the service item layout, and convert binds nothing, so every
 * row shows that layout exactly as inflated.
 */
package com.sydenex.owner.view.inspection.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.inspection.model.HouseInspection

class HouseInspectionServiceAdapter: BaseMultiItemQuickLoadMoreAdapter<HouseInspection, BaseViewHolder>(arrayListOf()) {
    init {
        addItemType(0, R.layout.item_house_inspection_service)
    }

    override fun convert(holder: BaseViewHolder, item: HouseInspection) {
    }
}
