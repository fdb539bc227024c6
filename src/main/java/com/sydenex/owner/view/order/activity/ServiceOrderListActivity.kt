/*
 * Builds a tabbed screen of service orders. Six tab titles come from string resources, each index
 * from 0 to 5 doubles as a type, and each tab gets a fragment. The first five tabs are
 * OrderListFragment instances for their type and title; the last is a MyLoveHomeFragment with
 * key_finished set. The fragments are handed to setFragments and copied into the pager adapter
 * with the titles. Finally, the tab named by the POSITION extra is selected.
 */
package com.sydenex.owner.view.order.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util.StringUtils
import com.google.android.material.tabs.TabLayout
import com.sydenex.owner.R
import com.sydenex.owner.view.account.activity.MyLoveHomeFragment
import com.sydenex.owner.view.order.fragment.OrderListFragment
import com.sydenex.view.base.activity.ToolbarTabActivity

/**
 * 活动: 售后服务界面
 */
class ServiceOrderListActivity : ToolbarTabActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scrollable mode lets the six tabs run past the screen width instead of being squeezed.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        this.updateTitle(getString(R.string.text_my_service_order))

        val waitPayment = getString(R.string.text_service_order_total)
        val waitDeliver = getString(R.string.text_service_order_waiting_for_payment)
        val waitReceipt = getString(R.string.text_service_order_service_ing)
        val waitEvaluate = getString(R.string.text_service_order_acceptance)
        val refundOrder = getString(R.string.text_service_order_waiting_for_review)
        val cancelled = getString(R.string.text_service_order_finished)

        val tabs = arrayOf(
            waitPayment,
            waitDeliver,
            waitReceipt,
            waitEvaluate,
            refundOrder,
            cancelled
        )
        tabTitles = ArrayList(tabs.toMutableList())
        // Sized from the titles, so the loop below fills every slot and filterNotNull keeps all
        // six.
        val fragments = arrayOfNulls<Fragment>(tabTitles.size)
        val types = arrayOf(
            0,
            1,
            2,
            3,
            4,
            5
        )
        tabs.forEachIndexed { index, s ->
            // 最后一个标签使用 MyLoveHomeFragment, 其余为订单列表
            val last = index == types.size - 1
            fragments[index] = if (last) {
                MyLoveHomeFragment().apply {
                    val bundle = Bundle().apply {
                        putBoolean("key_finished", true)
                    }
                    arguments = bundle
                }
            } else {
                // Every order tab passes true as the third argument to newInstance.
                OrderListFragment.newInstance(types[index], s, true)
            }
        }

        val fs = fragments.filterNotNull().toTypedArray()
        setFragments(*fs)

        val bundle = this.intentBundle
        val position = bundle.getInt("POSITION", 0)

        // pagerAdapter may be null. When it is present, it takes the fragment list from
        // fragmentHelper and the titles, then refreshes.
        pagerAdapter?.apply {
            this.fragments = fragmentHelper.fragments
            this.titles = this@ServiceOrderListActivity.tabTitles
            notifyDataSetChanged()
        }

        // 定位选中的 tab
        val tabIndex = StringUtils.indexOf(types, position)
        viewPager?.currentItem = if (tabIndex != -1) tabIndex else 0
    }

}
