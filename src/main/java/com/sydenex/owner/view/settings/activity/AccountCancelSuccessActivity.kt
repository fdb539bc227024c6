package com.sydenex.owner.view.settings.activity

import android.os.Bundle

import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity

/**
 * 账号注销成功的界面
 *
 */
class AccountCancelSuccessActivity : ToolbarActivity() {
   //获取账号注销成功界面的布局ID
   override fun getContentLayoutRes(): Int = R.layout.activity_account_success

   //生命周期 Activity onCreate 方法
   override fun onCreate(savedInstanceState: Bundle?) {
      //调用super.onCreate方法
      super.onCreate(savedInstanceState)
      //设置标题 账号注销
      updateTitle("账号注销")
   }
}
