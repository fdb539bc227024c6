/*
 * Shows the "我的爱家" list by placing a MyLoveHomeFragment created with finished set to false into
 * homeFragmentContainer under the tag "love".
 */
package com.sydenex.owner.view.account.activity

import android.os.Bundle

import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity

class MyLoveHomeActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("我的爱家")
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.homeFragmentContainer,
                MyLoveHomeFragment.createInstance(false),
                "love"
            ).commit()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_my_love
    }

}
