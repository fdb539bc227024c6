/*
 * Binds CityModel items as fixed-size city tiles in one layout type. Each item view gets a width
 * and margins in px, and then the city name.
 */
package com.sydenex.owner.view.home.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.home.model.CityModel
import app.core.util.dpToPxFromSource

class HotCityAdapter : BaseMultiItemQuickLoadMoreAdapter<CityModel, BaseViewHolder>(mutableListOf()) {

    init {
        addItemType(0, R.layout.item_city_view_layout)
    }

    /** item大小 */
    private val itemWidth = dpToPxFromSource(BaseQuickAdapter, 80f)

    /** item间隔 */
    private val itemMargin = dpToPxFromSource(this, 8f)

    override fun convert(holder: BaseViewHolder, item: CityModel) {
        // The nullable cast only lets null params through, and then the sizing is skipped.
        // Non-margin params would fail the cast.
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams?

        layoutParams?.width = itemWidth
        // Only the start and bottom margins are set, at 8dp each, so tiles are spaced from their
        // left side and from the row below.
        layoutParams?.marginStart = itemMargin
        layoutParams?.bottomMargin = itemMargin

        holder.setText(R.id.tvCity, item.cityName)
    }
}
