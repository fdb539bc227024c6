/*
 * Shows a list of twenty placeholder rows under the fixed toolbar title 找设计师. fetchData builds the
 * rows locally, with no network request, FindDesignersAdapter draws them and DividerItemDecoration
 * separates them.
 */
package com.sydenex.owner.view.designer.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.decoration.DividerItemDecoration
import com.sydenex.model.AdapterBean
import com.sydenex.owner.view.designer.adapter.FindDesignersAdapter
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import java.util.ArrayList

class FindDesignersActivity :BaseRecyclerViewActivity(){

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return DividerItemDecoration(context)
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return FindDesignersAdapter()
    }

    override fun fetchData(): Boolean {
        val data= ArrayList<AdapterBean<*>>()
        var i=0
        // The counter is raised before each add and the loop stops once it reaches 20, so exactly
        // twenty AdapterBean(0) items are added.
        do {
            ++i
            data.add(AdapterBean<Any>(0))
        }while (i<20)
        applyData(data,false,true)
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("找设计师")
    }

}
