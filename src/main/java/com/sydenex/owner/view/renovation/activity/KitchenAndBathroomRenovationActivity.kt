/*
 * Kitchen and bathroom renovation screen: ToolbarActivity builds the page from
 * getContentLayoutRes, and onCreate only sets the toolbar title.
 */
package com.sydenex.owner.view.renovation.activity

import android.os.Bundle

import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity

/**
 * 名    称：厨卫改造
 *
 */
class KitchenAndBathroomRenovationActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateTitle("厨卫改造")
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_kitchen_and_bathroom_renovation
}
