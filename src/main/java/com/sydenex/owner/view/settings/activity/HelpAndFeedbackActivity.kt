/*
 * Shows the help and feedback screen. onCreate sets its title and passes the online-service text
 * view, along with a HelpMessagesClickListener built around this activity, to
 * StringUtils.setOnClickCallback.
 */
package com.sydenex.owner.view.settings.activity

import android.os.Bundle
import android.widget.TextView

import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity

import app.util.StringUtils
import app.settings.listener.HelpMessagesClickListener

/**
 *【帮助与反馈】界面的Activity
 *
 */
class HelpAndFeedbackActivity : ToolbarActivity() {
   //获取帮助与反馈界面的布局ID
   override fun getContentLayoutRes(): Int = R.layout.activity_help_feedback

   //生命周期 Activity的onCreate 方法
   override fun onCreate(savedInstanceState: Bundle?) {
      //调用 super.onCreate方法
      super.onCreate(savedInstanceState)
      //设置标题 帮助与反馈
      updateTitle("帮助与反馈")
      //找到在线客服 设置点击事件
      StringUtils.setOnClickCallback(findViewById<TextView>(R.id.tvOnlineService), HelpMessagesClickListener(this))
   }

   companion object {
      /**
       * Compile-time constant 0, reachable as HelpAndFeedbackActivity.DEFAULT_FLAG without an
       * instance.
       */
      const val DEFAULT_FLAG = 0
   }

}
