/*
 * Fills a recycler screen with 20 blank HouseInspection rows and wires three filter/sort controls
 * to a shared click handler. Each row click goes to a HouseInspectionItemClickListener that is
 * built with this activity. The adapter cast in onCreate needs createAdapter to return a
 * HouseInspectionServiceAdapter, since the base class builds the adapter from it.
 */
package com.sydenex.owner.view.inspection.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.owner.R
import com.sydenex.owner.view.inspection.adapter.HouseInspectionServiceAdapter
import com.sydenex.owner.view.inspection.model.HouseInspection
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import app.decoration.SpacingItemDecoration
import inspection.list.HouseInspectionItemClickListener
import app.toast.AppToast
import app.core.util.dpToPx
import app.util.StringUtils

class HouseInspectionServiceActivity:BaseRecyclerViewActivity(){
    override fun fetchData(): Boolean {
        val houseInspections = arrayListOf<HouseInspection>()
        var count = 0

        // The do-while adds once before testing, so count runs 1 to 20 and exactly 20 default rows
        // are added.
        do {
            houseInspections.add(HouseInspection())
            ++count
        } while (count < 20)

        applyData(houseInspections, false, true)
        return false
    }

    override fun onCreate(inspection: Bundle?) {
        super.onCreate(inspection)

        // Sets the screen title after super.onCreate, so the base layout and adapter already
        // exist.
        updateTitle("验房")
        (adapter as HouseInspectionServiceAdapter).setOnItemClickListener(HouseInspectionItemClickListener(this))
        // Each control is looked up by id in this layout and routed to onViewClick, which tells
        // them apart by view id.
        StringUtils.setOnClick(findViewById<AppCompatCheckedTextView>(R.id.ctvComprehensive), ::onViewClick)
        StringUtils.setOnClick(findViewById<FrameLayout>(R.id.flPriceSort), ::onViewClick)
        StringUtils.setOnClick(findViewById<AppCompatCheckedTextView>(R.id.ctvSpecification), ::onViewClick)
    }

    /**
     * The three ids each show the same toast, and any other id, or a null view, matches no branch
     * and does nothing.
     */
    fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.ctvComprehensive -> AppToast.showMessage(this,"功能开发中...")
            R.id.flPriceSort -> AppToast.showMessage(this,"功能开发中...")
            R.id.ctvSpecification -> AppToast.showMessage(this,"功能开发中...")
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> = HouseInspectionServiceAdapter()

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The 12 dp gap is converted to pixels with dpToPx, so the spacing stays the same across
        // screen densities.
        return SpacingItemDecoration(dpToPx(12f))
    }

    override fun getLayoutResId() = R.layout.activity_house_inspection_service

    companion object {
        const val defaultPosition = 0
    }
}
