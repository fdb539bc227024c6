package com.sydenex.owner.view.account.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.model.UserModel
import com.sydenex.owner.wxapi.WeixinApiHelper
import com.sydenex.view.base.activity.BaseActivity

import app.account.callback.LoginButtonStateListener
import app.account.callback.LoginResultSubscriber
import app.account.callback.LoginSendCodeListener
import app.account.callback.LoginVerifyStateCallback
import app.net.client.ApiClient
import app.network.LifecycleScopes

import app.extension.addInputCheck
import app.extension.addTextWatcher
import app.extension.addTextWatchers
import app.extension.getInputText
import app.extension.hideSoftInput
import app.extension.isPhoneNumber
import app.extension.visibleIf

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_login.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity() {

    /**
     * true: login with account password
     * false: login with SMS verification code
     * */
    private var normalLogin = true

    companion object {
        const val defaultCode = 0
    }

    private fun checkPhoneNumber(): Boolean {
        val phoneNumber = getInputText(this, etLoginPhone)
        if (phoneNumber.isNullOrEmpty()) {
            tilLoginEmail?.error = "请输入手机号码！"
            return true
        }
        if (!phoneNumber.isPhoneNumber()) {
            tilLoginEmail.run {
                error = "请输入正确的手机号码"
                isErrorEnabled = true
            }
            return true
        }
        return false
    }

    private fun checkPassword(): Boolean {
        val password = getInputText(this, etLoginPassword)
        if (password.isNullOrEmpty()) {
            ctilLoginPassword?.error = "请输入登录密码！"
            return true
        }
        if (password.length < 6) {
            ctilLoginPassword.run {
                error = "密码长度不能低于6个字符"
                isErrorEnabled = true
            }
            return true
        }
        return false
    }

    private fun checkVerificationCode(): Boolean {
        val inputText = getInputText(this, etLoginVerificationCode)
        if (inputText.isNullOrEmpty()) {
            ctilLoginVerificationCode?.error = "请输入短信验证码！"
            return true
        }
        if (inputText.length != 6) {
            ctilLoginVerificationCode.run {
                error = "短信验证码长度必须是6个字符"
                isErrorEnabled = true
            }
            return true
        }
        return false
    }

    private var weixinApiHelper: WeixinApiHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        normalLogin = intentBundle.getBoolean("NORMAL_LOGIN", true)
        if (normalLogin) {
            tvVerifyCodeLogin?.text = "短信验证码登录"
            ctilLoginVerificationCode.visibility = View.GONE
            ctilLoginPassword?.visibility = View.VISIBLE
        } else {
            tvVerifyCodeLogin?.text = "账号密码登录"
            ctilLoginVerificationCode.visibility = View.VISIBLE
            ctilLoginPassword?.visibility = View.GONE
        }
        etLoginVerificationCode.addTextWatcher(LoginButtonStateListener(this))

        etLoginPhone.addTextWatchers(LoginButtonStateListener(this), LoginVerifyStateCallback(this))

        etLoginPassword.addTextWatcher(LoginButtonStateListener(this))

        etLoginPhone.addInputCheck { defaultCode.also { checkPhoneNumber() } }
        etLoginPassword.addInputCheck { defaultCode.also { checkPassword() } }
        etLoginVerificationCode.addInputCheck { defaultCode.also { checkVerificationCode() } }
        ctilLoginVerificationCode?.setDrawableClickListener(
            LoginSendCodeListener(
                this
            )
        )
        weixinApiHelper = WeixinApiHelper(this, this)
        ivClose?.setOnClickListener(this::onClick)
        btnLogin?.setOnClickListener(this::onClick)
        tvRegister?.setOnClickListener(this::onClick)
        tvForgetPassword?.setOnClickListener(this::onClick)
        tvVerifyCodeLogin?.setOnClickListener(this::onClick)
        ivWeixin?.setOnClickListener(this::onClick)
        val weChatInstalled = weixinApiHelper?.checkWeChatInstalled(false) ?: false
        ivWeixin.visibleIf(weChatInstalled)
        llBottomLine.visibleIf(weChatInstalled)
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.activity_login


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignSuccessEvent(event: UserModel) {
        setResult(Activity.RESULT_OK, Intent().putExtra("userModel", event))
        finish()
    }

    private fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> finish()
            R.id.tvRegister -> {
                launchActivity(RegisterActivity::class.java)
                finish()
            }
            R.id.tvForgetPassword -> launchActivity(RetrievePasswordActivity::class.java)

            R.id.tvVerifyCodeLogin -> launchActivity(LoginActivity::class.java,
                Bundle().apply {
                    putBoolean("NORMAL_LOGIN", !normalLogin)
                })
                .also { finish() }

            R.id.ivWeixin -> weixinApiHelper?.run {
                requestType = 274
                requestWeChatAuth()
            }

            R.id.btnLogin -> {
                hideSoftInput(this, btnLogin)
                if (checkPhoneNumber()) return
                if (normalLogin) {
                    if (checkPassword()) return
                } else {
                    if (checkVerificationCode()) return
                }
                val requestParam = RequestParam().apply {
                    put("login_type", if (normalLogin) 1 else 2)
                    put("phone", etLoginPhone?.text.toString())
                    put("password", etLoginPassword?.text.toString())
                    put(
                        "verify_code", etLoginVerificationCode.text.toString()
                    )
                }
                ApiClient.getUserService().login(requestParam.createRequestBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(LifecycleScopes.autoDispose(this))
                    .subscribe(LoginResultSubscriber(this))
            }
        }
    }

}
