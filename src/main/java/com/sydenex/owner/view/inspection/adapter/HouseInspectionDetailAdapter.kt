/*
 * Registers seven view types for the inspection detail list, and binds only type 11, a swipeable
 * picture pager with an "n/total" counter. When a recycled holder is bound again, the page
 * listener stored on the pager's tag is swapped for a new one. This keeps only one listener
 * updating the counter.
 */
package com.sydenex.owner.view.inspection.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.inspection.model.HouseInspectionDetailModel
import com.sydenex.view.widget.SlopeViewPager
import app.common.adapter.PicturePagerAdapter
import app.ui.gallery.PagerIndicatorListener
import java.text.MessageFormat

class HouseInspectionDetailAdapter :BaseMultiItemQuickLoadMoreAdapter<HouseInspectionDetailModel, BaseViewHolder>(arrayListOf()){
    init{
        addItemType(11, R.layout.item_house_inspection_pictures)
        addItemType(12, 2131493045)
        addItemType(13, R.layout.item_house_inspection_summary)
        addItemType(14, R.layout.item_house_inspection_content)
        addItemType(15, R.layout.item_house_inspection_process)
        addItemType(16, R.layout.item_house_inspection_notice)
        addItemType(17, R.layout.item_house_inspection_review)
    }

    override fun convert(holder: BaseViewHolder, item: HouseInspectionDetailModel) {
        // The switch runs on the holder's view type, and types 12 to 17 show their layouts as
        // inflated, with no data bound.
        when(holder.itemViewType){
            11 -> {
                val tvAmount = holder.getView<TextView>(R.id.tvAmount)
                val viewPager = holder.getView<SlopeViewPager>(R.id.viewPager)
                val pictures = item.pictures

                // With null or no pictures, nothing on this holder is changed.
                if(!pictures.isNullOrEmpty()){
                    // The counter always starts on the first page, so 5 pictures show "1/5".
                    tvAmount.text = MessageFormat.format("{0}/{1}", 1, pictures.size)
                    tvAmount.visibility = View.VISIBLE
                    viewPager.visibility = View.VISIBLE

                    // A new pager adapter is built for each bind, and the pager is reset to page 0
                    // to match the "1/total" text.
                    viewPager.adapter = PicturePagerAdapter(context, viewPager, pictures)
                    viewPager.currentItem = 0
                    (viewPager.getTag(R.id.viewPager) as? PagerIndicatorListener)?.let { viewPager.removeOnPageChangeListener(it) }
                    // The listener is kept in the pager's tag under R.id.viewPager so the next
                    // bind of this recycled view can remove it first. Without that, old listeners
                    // would pile up and write stale counts into tvAmount.
                    val indicatorListener = PagerIndicatorListener(pictures, tvAmount)
                    viewPager.setTag(R.id.viewPager, indicatorListener)
                    viewPager.addOnPageChangeListener(indicatorListener)
                }
            }
        }
    }


}
