package com.sydenex.owner.view.settings.activity

import android.os.Bundle
import android.widget.TextView

import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity

import app.util.StringUtils

/**
 * 账号注销失败界面 可以查看失败原因的Activity
 *
 */
class AccountCancelFailureActivity : ToolbarActivity() {
   //注销失败界面的布局资源id
   override fun getContentLayoutRes(): Int = R.layout.activity_account_fail

   //生命周期 Activity onCreate 方法
   override fun onCreate(savedInstanceState: Bundle?) {
      //调用super.onCreate方法
      super.onCreate(savedInstanceState)
      //设置标题为 账号注销
      updateTitle("账号注销")
      //获取意图包裹（意图包裹的作用为启动其他界面携带数据）
      val extraBundle = intentBundle
      //获取错误集合数据
      val array = extraBundle.getStringArrayList("DATA")
      //假如 错误集合不为空
      if (StringUtils.isNotEmpty(array)) {
         //创建字符串建造者（提升字符串的创建速度）
         val builder = StringBuilder()
         //循环遍历错误列表（从0跑到错误集合 最大值-1）
         for (index in 0 until array.size) {
            //追加序号
            builder.append(index + 1).append(".")
            //追加文本内容
            builder.append(array[index])
            //追加换行符
            builder.append("\n")
         }
         //找到错误内容的TextView并显示失败原因
         findViewById<TextView>(R.id.tvErrorContent).text = builder
      }
   }
}
