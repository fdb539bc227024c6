/*
 * Lets the user change a password by entering a phone number, a new password and a six-character
 * SMS code. Each check method reads its field through StringUtils.getText and puts a message on
 * the matching input layout, returning true when the input is rejected. When the input passes, it
 * clears the message and returns false. onCreate registers text-change callbacks so these checks
 * rerun as the user types, and binds state listeners that hold this activity to the three fields.
 * It also passes the submit button to StringUtils.setOnClickCallback and sets a click listener on
 * the send-code drawable of the verification layout.
 */
package com.sydenex.owner.view.settings.activity

import android.os.Bundle
import android.widget.Button

import androidx.appcompat.widget.AppCompatEditText

import com.google.android.material.textfield.TextInputLayout
import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText
import com.sydenex.view.widget.compoundtext.ClearTextInputLayout
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout

import app.util.StringUtils
import app.settings.listener.SendVerificationCodeListener
import app.settings.listener.SubmitButtonStateListener
import app.settings.listener.SubmitPasswordClickListener
import app.settings.listener.VerifyCodeStateListener

/**
 * 修改密码界面的Activity 1、实现修改密码的业务逻辑 2、支持短信验证码 3、支持文本框的清空
 *
 */
class ChangePasswordActivity : ToolbarActivity() {
   //获取修改密码界面的布局ID
   override fun getContentLayoutRes(): Int = R.layout.activity_change_password

   //判断密码是否合法
   fun checkPassword(): Boolean {
      //获取密码的文本
      val passwordText = StringUtils.getText(this, findViewById<ClearAppCompatEditText>(R.id.etNewPassword))
      //如果 密码为空或者length为0
      if (passwordText.isNullOrEmpty()) {
         //设置错误提示
         findViewById<ClearTextInputLayout>(R.id.tilNewPassword)?.error = "请输入新密码！"
         //返回true
         return true
      }
      //假如 密码的长度小于6位
      if (passwordText.length < 6) {
         //设置错误提示
         findViewById<ClearTextInputLayout>(R.id.tilNewPassword).error = "密码长度不能低于6个字符"
         // Unlike the empty case, this branch also turns error display on explicitly and looks the
         // layout up without a null check. Example: a 5-character password fails 5 < 6 and returns
         // true here, while a 6-character one falls through and clears the error.
         findViewById<ClearTextInputLayout>(R.id.tilNewPassword).isErrorEnabled = true
         //返回true
         return true
      }
      //清除错误提示
      findViewById<ClearTextInputLayout>(R.id.tilNewPassword)?.error = null
      //返回 false
      return false
   }

   //判断手机号码是否合法
   fun checkPhoneNumber(): Boolean {
      //获取手机号的文本
      val phoneNumber = StringUtils.getText(this, findViewById<ClearAppCompatEditText>(R.id.etUserPhone))
      //如果 手机号码为空或者length为0
      if (phoneNumber.isNullOrEmpty()) {
         //设置错误提示
         findViewById<TextInputLayout>(R.id.tilUserPhone)?.error = "请输入手机号码！"
         //返回true
         return true
      }
      //假如 手机号不是一个合法手机号码
      if (!StringUtils.isPhoneNumber(phoneNumber)) {
         //设置错误提示
         findViewById<TextInputLayout>(R.id.tilUserPhone).error = "请输入正确的手机号码!"
         // What counts as a valid number is decided by StringUtils.isPhoneNumber. This branch only
         // runs for non-empty text that it rejects; it sets the message, turns error display on
         // and returns true.
         findViewById<TextInputLayout>(R.id.tilUserPhone).isErrorEnabled = true
         //返回true
         return true
      }
      //清除错误提示
      findViewById<TextInputLayout>(R.id.tilUserPhone)?.error = null
      //返回 false
      return false
   }

   /**
    * 验证短信验证码是否合法
    */
   fun checkVerificationCode(): Boolean {
      //获取验证码的文本
      val verificationCode = StringUtils.getText(this, findViewById<AppCompatEditText>(R.id.etVerificationCode))
      //假如 验证码为空或者为空文本
      if (verificationCode.isNullOrEmpty()) {
         //设置错误提示
         findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee)?.error = "请输入短信验证码！"
         //返回 true
         return true
      }
      //假如 验证码长度不等于6
      if (verificationCode.length != 6) {
         //设置错误提示
         findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee).error = "短信验证码长度必须是6个字符"
         // The code must be exactly six characters: a 5-character or a 7-character entry both land
         // here and return true, while any six-character text reaches the clearing step below.
         // Error display is switched on explicitly, as in the other length checks.
         findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee).isErrorEnabled = true
         //返回 true
         return true
      }
      //清除错误提示
      findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee)?.error = null
      //返回 false
      return false
   }

   //生命周期 Activity的onCreate方法
   override fun onCreate(savedInstanceState: Bundle?) {
      //调用super.onCreate方法
      super.onCreate(savedInstanceState)
      //设置标题 修改密码
      updateTitle("修改密码")
      //获取手机号码控件
      val etUserPhone = findViewById<ClearAppCompatEditText>(R.id.etUserPhone)
      //等待userPhone输入
      StringUtils.bindActionCallbacks(
         etUserPhone,
         //设置提交按钮是否可用
         SubmitButtonStateListener(this),
         //设置发送短信验证码按钮是否可用
         VerifyCodeStateListener(this)
      )
      //设置提交按钮是否可用的Listener
      val submitButtonStateListener = SubmitButtonStateListener(this)
      //获取新密码的输入框
      val etNewPassword = findViewById<ClearAppCompatEditText>(R.id.etNewPassword)
      //获取验证码的输入框
      val etVerificationCode = findViewById<AppCompatEditText>(R.id.etVerificationCode)
      //等待etNewPassword 和 etVerificationCode 改变更新UI
      StringUtils.bindActionCallback(etNewPassword, submitButtonStateListener)
      // One SubmitButtonStateListener instance is shared by the new-password and verification-code
      // fields. The phone field got its own instance together with a VerifyCodeStateListener
      // above, so each of the three fields is bound to a submit-state listener.
      StringUtils.bindActionCallback(etVerificationCode, submitButtonStateListener)
      //文本改变的时候 判断手机号码是否合法
      StringUtils.addTextChangedCallback(etUserPhone) {
         //检测手机号码
         checkPhoneNumber()
      }
      //文本改变的时候 判断密码是否合法
      StringUtils.addTextChangedCallback(etNewPassword) { checkPassword() }
      //文本改变的时候 判断验证码是否合法
      StringUtils.addTextChangedCallback(etVerificationCode) { checkVerificationCode() }
      //找到提交按钮 设置点击回调
      StringUtils.setOnClickCallback(findViewById<Button>(R.id.btnSubmit), SubmitPasswordClickListener(this))
      //获取验证文本输入框
      val codeLayout = findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee)
      //假如 找到验证文本输入框
      if (codeLayout != null) {
         //设置点击发送验证码
         codeLayout.setDrawableClickListener(SendVerificationCodeListener(this))
      }
   }

   companion object {
      /**
       * Compile-time constant 0, reachable as ChangePasswordActivity.DEFAULT_FLAG without an
       * instance.
       */
      const val DEFAULT_FLAG = 0
   }
}
