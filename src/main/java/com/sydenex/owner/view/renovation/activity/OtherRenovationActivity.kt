/*
 * Other-renovation screen that sets its toolbar title and shares the kitchen-and-bathroom content
 * layout through getContentLayoutRes for the ToolbarActivity base.
 */
package com.sydenex.owner.view.renovation.activity

import android.os.Bundle

import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity

/**
 * 名    称：其它装修
 *
 */
class OtherRenovationActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateTitle("其它")
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_kitchen_and_bathroom_renovation
}
