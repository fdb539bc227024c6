/*
 * Inflates the detail layout and reads the MyLoveHome passed in the launch bundle under the key
 * MY_LOVE_HOME.
 */
package com.sydenex.owner.view.account.activity

import android.os.Bundle

import com.sydenex.owner.R
import com.sydenex.owner.view.account.model.MyLoveHome
import com.sydenex.view.base.activity.ToolbarActivity

class MyLoveHomeDetailActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val myLoveHome: MyLoveHome? = intentBundle.getParcelable("MY_LOVE_HOME")
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_my_love_details
    }
}
