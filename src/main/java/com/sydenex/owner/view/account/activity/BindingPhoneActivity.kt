/*
 * Screen for binding a phone number for a third-party user. It reads the user model from the
 * bundle, attaches watchers and focus checks to the phone and code fields, and routes submit and
 * code-request clicks to separate listener classes that receive this activity. Both check methods
 * share one convention: they return true when the input fails and write their message into the
 * field's error slot.
 */
package com.sydenex.owner.view.account.activity

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import app.util.StringUtils
import app.account.callback.BindPhoneClickListener
import app.account.callback.BindingPhoneCodeStateListener
import app.account.callback.BindingPhoneSubmitStateListener
import app.account.callback.PhoneCodeClickListener
import com.sydenex.owner.R
import com.sydenex.owner.wxapi.WeiXinUserModel
import com.sydenex.view.base.activity.ToolbarActivity
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout

class BindingPhoneActivity : ToolbarActivity() {

    /**
     * Set from the THIRD_USER_MODE extra; null when that extra is missing.
     */
    @JvmField
    var weiXinUserModel: WeiXinUserModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("绑定手机号")
        weiXinUserModel = intentBundle.getParcelable("THIRD_USER_MODE")
        // The code field only affects submit state, while the phone field drives both submit state
        // and the send-code state.
        StringUtils.addTextWatcher(
            findViewById<AppCompatEditText>(R.id.etVerificationCode),
            BindingPhoneSubmitStateListener(this)
        )
        StringUtils.addTextWatchers(
            findViewById<ClearAppCompatEditText>(R.id.etUserPhone),
            BindingPhoneSubmitStateListener(this),
            BindingPhoneCodeStateListener(this)
        )
        // Runs checkPhoneNumber through StringUtils.setFocusChangeListener, so errors can show
        // without pressing submit; the returned flag is discarded here.
        StringUtils.setFocusChangeListener(findViewById<ClearAppCompatEditText>(R.id.etUserPhone)) {
            checkPhoneNumber()
        }
        StringUtils.setFocusChangeListener(findViewById<AppCompatEditText>(R.id.etVerificationCode)) {
            checkVerificationCode()
        }
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(
            BindPhoneClickListener(
                this
            )
        )
        findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee)?.setDrawableClickListener(
            PhoneCodeClickListener(
                this
            )
        )

    }

    /**
     * 校验手机号码，未通过时返回 true
     */
    fun checkPhoneNumber(): Boolean {
        val trimmedText =
            StringUtils.trimmedText(this, findViewById<ClearAppCompatEditText>(R.id.etUserPhone))
        when {
            // isNullOrEmpty also smart-casts, so the next branch can pass trimmedText as a
            // non-null String.
            trimmedText.isNullOrEmpty() -> {
                findViewById<TextInputLayout>(R.id.tilUserPhone)?.error =
                    "请输入手机号码！"
                return true
            }

            // A non-empty value that fails StringUtils.matchesDefaultPattern sets the format error
            // and also turns error display on.
            !StringUtils.matchesDefaultPattern(trimmedText) -> {
                findViewById<TextInputLayout>(R.id.tilUserPhone).error =
                    "请输入正确的手机号码!"
                findViewById<TextInputLayout>(R.id.tilUserPhone).isErrorEnabled = true
                return true
            }
            else -> {
                findViewById<TextInputLayout>(R.id.tilUserPhone)?.error = null
                return false
            }
        }
    }

    /**
     * check the phone code, returns true when it is invalid.
     */
    fun checkVerificationCode(): Boolean {
        val trimmedText =
            StringUtils.trimmedText(this, findViewById<AppCompatEditText>(R.id.etVerificationCode))
        when {
            trimmedText.isNullOrEmpty() -> {
                findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee)?.error =
                    "请输入短信验证码！"
                return true
            }
            // The code must be exactly 6 characters: "12345" fails with the length message, while
            // "123456" passes and returns false.
            trimmedText.length != 6 -> {
                findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee).error =
                    "短信验证码长度必须是6个字符"
                findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee).isErrorEnabled =
                    true
                return true
            }
            else -> {
                findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee)?.error = null
                return false
            }
        }
    }

    override fun getContentLayoutRes() = R.layout.layout_activity_binding_phone

}
