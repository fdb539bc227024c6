/*
 * Shows the account cancellation screen. onCreate sets the title and attaches an
 * ApplyButtonToggleListener to the checkbox's checked-state changes. It also passes the apply
 * button and a CancelAccountClickListener to StringUtils.setOnClickCallback, and both listeners
 * are built around this activity. The checkbox listener is attached only when findViewById finds
 * the checkbox, while the button lookup goes to StringUtils.setOnClickCallback without a null
 * check.
 */
package com.sydenex.owner.view.settings.activity

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox

import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity

import app.util.StringUtils
import app.settings.listener.ApplyButtonToggleListener
import app.settings.listener.CancelAccountClickListener

/**
 * 账号注销界面的Activity
 *
 */
class AccountCancellationActivity : ToolbarActivity() {
   //账号注销界面的布局ID
   override fun getContentLayoutRes(): Int = R.layout.activity_account_cancellation

   //生命周期 Activity onCreate 方法
   override fun onCreate(savedInstanceState: Bundle?) {
      //调用super.onCreate方法
      super.onCreate(savedInstanceState)
      //设置Activity标题 账号注销
      updateTitle("账号注销")
      //查找账号注销 复选框
      val checkBox = findViewById<CheckBox>(R.id.cbAccountCancellation)
      //假如 找到组件
      if (checkBox != null) {
         //设置CheckedStateChanged
         checkBox.setOnCheckedChangeListener(ApplyButtonToggleListener(this))
      }
      //找到申请按钮 设置点击事件
      StringUtils.setOnClickCallback(findViewById<Button>(R.id.btnApply), CancelAccountClickListener(this))
   }

   companion object {
      /**
       * Compile-time constant with value 0, read as AccountCancellationActivity.DEFAULT_FLAG
       * without needing an instance.
       */
      const val DEFAULT_FLAG = 0
   }
}
