/*
 * Shows the user's orders in eight scrollable tabs, one list fragment per status code. The titles
 * and the fragments are given in the same tab order. The incoming "POSITION" extra holds a status
 * code, not a tab index, and is mapped to a tab before the pager is shown.
 */
package com.sydenex.owner.view.order.activity

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.sydenex.owner.R
import com.sydenex.owner.view.order.fragment.OrderListFragment
import com.sydenex.view.base.activity.ToolbarTabActivity

/**
 * 我的订单
 */
class OrderListActivity : ToolbarTabActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        updateTitle(getString(R.string.text_my_order))
        // Titles must stay in the same order as the fragments below, because the tab position
        // pairs them.
        tabTitles = arrayListOf("全部", "待付款", "待发货", "待收货", "待评论", "退款/售后", "已完成", "已取消")
        setFragments(
            *arrayOf(
                OrderListFragment.newInstance(0, "全部", false),
                OrderListFragment.newInstance(1, "待付款", false),
                OrderListFragment.newInstance(2, "待发货", false),
                OrderListFragment.newInstance(3, "待收货", false),
                OrderListFragment.newInstance(5, "待评论", false),
                OrderListFragment.newInstance(7, "退款/售后", false),
                OrderListFragment.newInstance(4, "已完成", false),
                OrderListFragment.newInstance(6, "已取消", false)
            )
        )
        val currentTab = intentBundle.getInt("POSITION", 0)
        // The adapter is set first so that setting the current item has pages to select.
        setPagerAdapter()
        // Maps a status code to its tab. For example, POSITION 4 gives index 6 ("已完成") and 5 gives
        // 4; an unknown code gives -1, which falls back to the first tab. This array must mirror
        // the codes passed to newInstance.
        val index = arrayOf(0, 1, 2, 3, 5, 7, 4, 6).indexOf(currentTab)
        viewPager.currentItem = if(index != -1) { index } else { 0 }
    }
}
