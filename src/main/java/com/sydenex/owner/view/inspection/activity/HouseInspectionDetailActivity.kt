/*
 * Builds a fixed list of six detail rows and hands them to the base recycler screen, which shows
 * them through HouseInspectionDetailAdapter. Each row carries one of the numbers 11 and 13 to 17,
 * and the adapter registers each of these as a view type. onCreate then sets the window so content
 * is laid out under the status bar.
 */
package com.sydenex.owner.view.inspection.activity

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.owner.R
import com.sydenex.owner.view.inspection.adapter.HouseInspectionDetailAdapter
import com.sydenex.owner.view.inspection.model.HouseInspectionDetailModel
import com.sydenex.view.base.activity.BaseRecyclerViewActivity

class HouseInspectionDetailActivity : BaseRecyclerViewActivity() {
    override fun fetchData(): Boolean {
        // Number 12 is registered in the adapter but is not added here, so that layout never
        // appears on this screen.
        val items = arrayListOf<HouseInspectionDetailModel>()
        items.add(HouseInspectionDetailModel(11))
        items.add(HouseInspectionDetailModel(13))
        items.add(HouseInspectionDetailModel(14))
        items.add(HouseInspectionDetailModel(15))
        items.add(HouseInspectionDetailModel(16))
        items.add(HouseInspectionDetailModel(17))
        applyData(items, false, true)

        return false
    }

    @DrawableRes
    override fun getBackIconRes(): Int {
        return R.drawable.home_back_light
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices get just
        // the two layout flags and keep light status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content draw behind the status bar
            // without the layout jumping when bars change, and the light flag gives dark icons for
            // a light background.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return HouseInspectionDetailAdapter()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_house_inspection_detail
    }

    /**
     * The menu is inflated first, then super's return value decides whether it is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_house_inspection_detail, menu)

        return super.onCreateOptionsMenu(menu)
    }
}
