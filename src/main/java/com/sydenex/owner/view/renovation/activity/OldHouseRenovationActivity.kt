/*
 * Old-house renovation screen whose onCreate only sets the toolbar title; the content layout comes
 * from getContentLayoutRes for the ToolbarActivity base.
 */
package com.sydenex.owner.view.renovation.activity

import android.os.Bundle

import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity

/**
 * 名    称：旧房改造
 *
 */
class OldHouseRenovationActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateTitle("旧房改造")
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_old_house_renovation
}
