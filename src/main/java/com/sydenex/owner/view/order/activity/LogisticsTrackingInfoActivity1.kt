package com.sydenex.owner.view.order.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.owner.view.order.adapter.LogisticsTrackingInfoAdapter
import com.sydenex.view.base.activity.BaseRecyclerViewActivity

class LogisticsTrackingInfoActivity1 : BaseRecyclerViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("物流信息")
    }

    override fun getLayoutResId(): Int {
        return 2131492914
    }

    override fun fetchData(): Boolean {
        return false
    }

    override fun createAdapter(): RecyclerView.Adapter<*> = LogisticsTrackingInfoAdapter()
}
