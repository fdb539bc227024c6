/*
 * Scattered-renovation screen with a toolbar title set in onCreate; getContentLayoutRes supplies
 * the kitchen-and-bathroom layout to the ToolbarActivity base class.
 */
package com.sydenex.owner.view.renovation.activity

import android.os.Bundle

import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity

/**
 * 名    称：零散装修
 *
 */
class ScatteredRenovationActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateTitle("零散装修")
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_kitchen_and_bathroom_renovation
}
