/*
 * New-house renovation entry screen: onCreate sets the toolbar title and routes clicks from three
 * TextViews to onViewClick. That method opens the have-design screen for one view and shows a
 * toast for the other two.
 */
package com.sydenex.owner.view.renovation.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity

import app.toast.AppToast
import app.util.StringUtils

/**
 * 名    称：新房装修
 *
 */
class NewHouseRenovationActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateTitle("新房装修")
        // The bound method reference means every registered view shares the one when-dispatch in
        // onViewClick.
        StringUtils.setClickListeners(this,this::onViewClick,findViewById<TextView>(R.id.tvHaveDesign),findViewById<TextView>(R.id.tvNeedDesign),findViewById<TextView>(R.id.tvContact))
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_new_house_renovation

    fun onViewClick(view: View?){
        // A null view or an id that matches no branch falls through with no action.
        when(view?.id) {
            //有装修图
            R.id.tvHaveDesign -> {
                launchActivity(NewHouseRenovationHaveDesignChartActivity::class.java)
            }
            //需要画图
            R.id.tvNeedDesign -> {
                AppToast.showMessage(this,"功能开发中...")
            }
            //联系客服
            R.id.tvContact -> {
                AppToast.showMessage(this,"功能开发中...")
            }
        }
    }
}
