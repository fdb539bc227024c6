/*
 * Shows MarketFragment as this screen's first fragment; everything else comes from BaseActivity.
 */
package com.sydenex.owner.view.product.activity

import androidx.fragment.app.Fragment
import com.sydenex.owner.view.main.MarketFragment
import com.sydenex.view.base.activity.BaseActivity

class CategoryActivity : BaseActivity() {
    override fun getInitialFragment(): Fragment = MarketFragment()
}
