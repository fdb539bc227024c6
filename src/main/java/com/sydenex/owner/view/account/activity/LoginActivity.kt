/*
 * Runs the sign-in screen, which works in one of two modes fixed at launch by the NORMAL_LOGIN
 * extra: phone plus password, or phone plus SMS code. onCreate shows the field for the chosen
 * mode, wires text watchers and per-field checks, and routes the clicks of the six views it binds
 * to onClick. Pressing login validates the phone and the current mode's field, then posts a login
 * request whose response goes to LoginObserver. A UserModel arriving on the EventBus is handed
 * back to the caller as the activity result before the screen closes.
 */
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
import app.account.callback.LoginObserver
import app.account.callback.LoginSendCodeListener
import app.account.callback.LoginVerifyStateCallback
import app.net.client.ApiClient
import app.network.LifecycleScopes

import app.common.util.addInputCheck
import app.common.util.addTextWatcher
import app.common.util.addTextWatchers
import app.common.util.getInputText
import app.common.util.hideSoftInput
import app.common.util.isPhoneNumber
import app.core.ext.visibleIf

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity() {

    /**
     * true: login with account password
     * false: login with SMS verification code
     * */
    @JvmField
    var normalLogin = true

    companion object {
        /**
         * Returned by every input-check lambda in onCreate; the checks run only for the error
         * messages they set, and this value is returned whatever they find.
         */
        const val defaultCode = 0
    }

    /**
     * Each view is a getter that calls findViewById on every access rather than keeping the
     * reference.
     */
    private val etLoginPhone get() = findViewById<ClearAppCompatEditText>(R.id.etLoginPhone)
    private val etLoginPassword get() = findViewById<AppCompatEditText>(R.id.etLoginPassword)
    private val etLoginVerificationCode get() = findViewById<AppCompatEditText>(R.id.etLoginVerificationCode)
    private val tilLoginEmail get() = findViewById<TextInputLayout>(R.id.tilLoginEmail)
    private val ctilLoginPassword get() = findViewById<TextInputLayout>(R.id.ctilLoginPassword)
    private val ctilLoginVerificationCode get() = findViewById<VerifyCodeTextInputLayout>(R.id.ctilLoginVerificationCode)
    private val tvVerifyCodeLogin get() = findViewById<TextView>(R.id.tvVerifyCodeLogin)
    private val tvRegister get() = findViewById<TextView>(R.id.tvRegister)
    private val tvForgetPassword get() = findViewById<TextView>(R.id.tvForgetPassword)
    private val ivClose get() = findViewById<ImageView>(R.id.ivClose)
    private val ivWeixin get() = findViewById<ImageView>(R.id.ivWeixin)
    private val btnLogin get() = findViewById<Button>(R.id.btnLogin)
    private val llBottomLine get() = findViewById<View>(R.id.llBottomLine)

    /**
     * Returns true when the phone input is empty or fails isPhoneNumber, after putting the
     * matching error on tilLoginEmail; returns false and clears the error when it passes. Callers
     * stop on true, and the two other check methods follow the same convention.
     */
    fun checkPhoneNumber(): Boolean {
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
        tilLoginEmail?.error = null
        return false
    }

    private fun checkPassword(): Boolean {
        val password = getInputText(this, etLoginPassword)
        if (password.isNullOrEmpty()) {
            ctilLoginPassword?.error = "请输入登录密码！"
            return true
        }
        // A five-character password such as "abcde" stops here with the length error; six or more
        // characters pass.
        if (password.length < 6) {
            ctilLoginPassword.run {
                error = "密码长度不能低于6个字符"
                isErrorEnabled = true
            }
            return true
        }
        ctilLoginPassword?.error = null
        return false
    }

    private fun checkVerificationCode(): Boolean {
        val inputText = getInputText(this, etLoginVerificationCode)
        if (inputText.isNullOrEmpty()) {
            ctilLoginVerificationCode?.error = "请输入短信验证码！"
            return true
        }
        // Exactly six characters are accepted: a five- or seven-character code both set the error
        // and return true.
        if (inputText.length != 6) {
            ctilLoginVerificationCode.run {
                error = "短信验证码长度必须是6个字符"
                isErrorEnabled = true
            }
            return true
        }
        ctilLoginVerificationCode?.error = null
        return false
    }

    private var weixinApiHelper: WeixinApiHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to password mode; this must be read before the layout branch
        // below, which depends on it.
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
        // The login-button watcher is attached to all three fields, and only the phone field also
        // gets LoginVerifyStateCallback.
        etLoginVerificationCode.addTextWatcher(LoginButtonStateListener(this))

        etLoginPhone.addTextWatchers(LoginButtonStateListener(this), LoginVerifyStateCallback(this))

        etLoginPassword.addTextWatcher(LoginButtonStateListener(this))

        // Each check is wrapped so it runs for its error message while the lambda always yields
        // defaultCode.
        etLoginPhone.addInputCheck { defaultCode.also { checkPhoneNumber() } }
        etLoginPassword.addInputCheck { defaultCode.also { checkPassword() } }
        etLoginVerificationCode.addInputCheck { defaultCode.also { checkVerificationCode() } }
        // Tapping the drawable inside the code field hands off to LoginSendCodeListener.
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
        // A null helper counts as not installed, so the WeChat button and its bottom line then
        // stay hidden.
        val weChatInstalled = weixinApiHelper?.checkWeChatInstalled(false) ?: false
        ivWeixin.visibleIf(weChatInstalled)
        llBottomLine.visibleIf(weChatInstalled)
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.activity_login


    /**
     * Delivered only because isEventBusEnabled returns true, and on the main thread so setResult
     * and finish run there; the caller receives the UserModel under the key userModel with
     * RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignSuccessEvent(event: UserModel) {
        setResult(Activity.RESULT_OK, Intent().putExtra("userModel", event))
        finish()
    }

    private fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> finish()
            // Registration replaces this screen, whereas the forgotten-password screen opens on
            // top of it and leaves it underneath.
            R.id.tvRegister -> {
                launchActivity(RegisterActivity::class.java)
                finish()
            }
            R.id.tvForgetPassword -> launchActivity(RetrievePasswordActivity::class.java)

            // Switching mode starts a new LoginActivity with NORMAL_LOGIN inverted and finishes
            // this one, so onCreate lays out the other mode from scratch and typed input is not
            // carried over.
            R.id.tvVerifyCodeLogin -> launchActivity(LoginActivity::class.java,
                Bundle().apply {
                    putBoolean("NORMAL_LOGIN", !normalLogin)
                })
                .also { finish() }

            // requestType is set on the helper before requestWeChatAuth is called.
            R.id.ivWeixin -> weixinApiHelper?.run {
                requestType = 274
                requestWeChatAuth()
            }

            R.id.btnLogin -> {
                hideSoftInput(this, btnLogin)
                // Checks run in order and the first failure returns: the phone every time, then
                // only the field of the current mode, so the hidden field is never validated.
                if (checkPhoneNumber()) return
                if (normalLogin) {
                    if (checkPassword()) return
                } else {
                    if (checkVerificationCode()) return
                }
                // login_type is 1 for password mode and 2 for SMS mode; the password and code
                // texts are both put in either mode.
                val requestParam = RequestParam().apply {
                    put("login_type", if (normalLogin) 1 else 2)
                    put("phone", etLoginPhone?.text.toString())
                    put("password", etLoginPassword?.text.toString())
                    put(
                        "verify_code", etLoginVerificationCode.text.toString()
                    )
                }
                // The call runs on the io scheduler, delivers on the main thread and is disposed
                // with this activity's lifecycle; LoginObserver receives the response.
                ApiClient.getUserService().login(requestParam.createRequestBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(LifecycleScopes.autoDispose(this))
                    .subscribe(LoginObserver(this))
            }
        }
    }

}
