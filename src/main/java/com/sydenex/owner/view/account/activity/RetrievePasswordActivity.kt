/*
 * Runs the password-reset screen: the phone, new password and SMS code fields are validated on
 * every edit, and each check writes its message into that field's TextInputLayout. Submitting is
 * handed to RetrieveSubmitListener, and requesting a code to RetrieveSendCodeListener; both are
 * given this activity. The three check methods are public and return true when their field is
 * invalid.
 */
package com.sydenex.owner.view.account.activity

import android.os.Bundle
import app.account.callback.RetrieveButtonStateCallback
import app.account.callback.RetrieveSendCodeListener
import app.account.callback.RetrieveSubmitListener
import app.account.callback.RetrieveVerifyStateCallback
import app.common.util.addTextChangedCallback
import app.common.util.addTextWatcher
import app.common.util.addTextWatcherWithClear
import app.common.util.getTrimmedText
import app.common.util.isValidPhone
import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout

class RetrievePasswordActivity : ToolbarActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * These are getter properties, so every read looks the view up again with findViewById.
     */
    private val etUserPhone get() = findViewById<ClearAppCompatEditText>(R.id.etUserPhone)
    private val etNewPassword get() = findViewById<ClearAppCompatEditText>(R.id.etNewPassword)
    private val etVerificationCode get() = findViewById<AppCompatEditText>(R.id.etVerificationCode)
    private val tilUserPhone get() = findViewById<TextInputLayout>(R.id.tilUserPhone)
    private val tilNewPassword get() = findViewById<TextInputLayout>(R.id.tilNewPassword)
    private val ctilVerificationCodee get() = findViewById<VerifyCodeTextInputLayout>(R.id.ctilVerificationCodee)
    private val btnSubmit get() = findViewById<Button>(R.id.btnSubmit)

    override fun getContentLayoutRes(): Int = R.layout.owner_activity_retrieve_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("找回密码")
        // Every field gets a RetrieveButtonStateCallback; only the phone field, through the
        // clear-capable variant, also gets RetrieveVerifyStateCallback.
        addTextWatcherWithClear(etUserPhone, RetrieveButtonStateCallback(this), RetrieveVerifyStateCallback(this))
        addTextWatcher(etNewPassword, RetrieveButtonStateCallback(this))
        addTextWatcher(etVerificationCode, RetrieveButtonStateCallback(this))
        // Re-validates on each edit so the error text tracks the input; the Boolean result is
        // discarded.
        etUserPhone.addTextChangedCallback { checkPhoneNumber() }
        etNewPassword.addTextChangedCallback { checkPassword() }
        etVerificationCode.addTextChangedCallback { checkVerificationCode() }
        btnSubmit.setOnClickListener(RetrieveSubmitListener(this))
        // The code request starts from the drawable inside the code field, not from a separate
        // button.
        ctilVerificationCodee?.setDrawableClickListener(RetrieveSendCodeListener(this))
    }

    /**
     * An empty phone, or one that fails isValidPhone, shows an error and returns true. A valid
     * phone clears the error and returns false.
     */
    fun checkPhoneNumber(): Boolean {
        val phone = getTrimmedText(this, etUserPhone)
        if (phone.isNullOrEmpty()) {
            tilUserPhone?.error = "请输入手机号码！"
            return true
        }
        if (!phone.isValidPhone()) {
            tilUserPhone.error = "请输入正确的手机号码!"
            tilUserPhone.isErrorEnabled = true
            return true
        }
        tilUserPhone?.error = null
        return false
    }

    /**
     * The new password from getTrimmedText needs at least 6 characters: "abc12" fails with the
     * length error, and "abc123" passes.
     */
    fun checkPassword(): Boolean {
        val newPwd = getTrimmedText(this, etNewPassword)
        if (newPwd.isNullOrEmpty()) {
            tilNewPassword?.error = "请输入新密码！"
            return true
        }
        if (newPwd.length < 6) {
            tilNewPassword.error = "密码长度不能低于6个字符"
            tilNewPassword.isErrorEnabled = true
            return true
        }
        tilNewPassword?.error = null
        return false
    }

    /**
     * Exactly 6 characters are required, so a 7-character paste fails just as a 5-character entry
     * does.
     */
    fun checkVerificationCode(): Boolean {
        val code = getTrimmedText(this, etVerificationCode)
        if (code.isNullOrEmpty()) {
            ctilVerificationCodee?.error = "请输入短信验证码！"
            return true
        }
        if (code.length != 6) {
            ctilVerificationCodee.error = "短信验证码长度必须是6个字符"
            ctilVerificationCodee.isErrorEnabled = true
            return true
        }
        ctilVerificationCodee?.error = null
        return false
    }

}
