/*
 * Titles the screen "推荐装修" and supplies a new HomeCaseFragment as its content through
 * getInitialFragment.
 */
package com.sydenex.owner.view.account.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.sydenex.owner.view.home.fragment.HomeCaseFragment
import com.sydenex.view.base.activity.ToolbarActivity

class RecommendedDecorationActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("推荐装修")
    }

    override fun getInitialFragment(): Fragment? {
        return HomeCaseFragment()
    }
}
