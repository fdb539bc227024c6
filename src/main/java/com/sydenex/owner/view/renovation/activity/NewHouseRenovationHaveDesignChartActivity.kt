/*
 * Screen opened from the new-house page's have-design option; it reuses the new-house title and
 * gives ToolbarActivity only its own content layout.
 */
package com.sydenex.owner.view.renovation.activity

import android.os.Bundle

import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity

/**
 * 名    称：新房装修-有装修图
 *
 */
class NewHouseRenovationHaveDesignChartActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateTitle("新房装修")
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_new_house_renovation_have_design_chart
}
