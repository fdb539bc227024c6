/*
 * Sets a title over the same layout as LogisticsTrackingInfoActivity and attaches a
 * LogisticsTrackingInfoAdapter, but never requests or loads any data into it.
 */
package com.sydenex.owner.view.order.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.owner.R
import com.sydenex.owner.view.order.adapter.LogisticsTrackingInfoAdapter
import com.sydenex.view.base.activity.BaseRecyclerViewActivity

class LogisticsTrackingInfoActivity1 : BaseRecyclerViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("物流信息")
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_logistics_tracking_info
    }

    /**
     * No request is made, so the list keeps whatever the adapter starts with.
     */
    override fun fetchData(): Boolean {
        return false
    }

    override fun createAdapter(): RecyclerView.Adapter<*> = LogisticsTrackingInfoAdapter()
}
