/*
 * Runs the phone sign-up screen: the phone, password and SMS code fields are re-checked on every
 * edit, and the register button submits them only when the agreement box is ticked and all three
 * checks pass. Each check writes its message into the matching TextInputLayout and returns true on
 * failure, so callers negate the result. The request is subscribed on an IO thread, observed on
 * the main thread and tied to this activity's lifecycle; a UserModel received over EventBus then
 * ends the screen with RESULT_OK. An unticked box instead shows a timed hint and shakes the
 * agreement row.
 */
package com.sydenex.owner.view.account.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.net.client.ApiClient
import app.account.callback.RegisterButtonStateCallback
import app.account.callback.RegisterCodeStateListener
import app.account.callback.RegisterObserver
import app.account.callback.RegisterSendCodeListener
import app.account.callback.RegisterToastHideTask
import app.network.LifecycleScopes
import app.common.util.addTextChangedCallback
import app.common.util.addTextWatcher
import app.common.util.addTextWatcherWithClear
import app.common.util.getTrimmedText
import app.common.util.isValidPhone
import app.common.util.refreshButton
import app.core.ext.setClickListeners
import app.core.ext.setVisible
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.model.UserModel
import com.sydenex.owner.view.browser.BrowserActivity
import com.sydenex.view.base.activity.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterActivity : BaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Loaded from R.anim.owner_shake on the first click with the box unticked, then reused for
     * every later shake.
     */
    private var shakeAnimation: Animation? = null

    /**
     * Each view property is a getter that calls findViewById on every read, so no view reference
     * is kept between reads.
     */
    private val etRegisterPhone get() = findViewById<ClearAppCompatEditText>(R.id.etRegisterPhone)
    private val etRegisterPassword get() = findViewById<AppCompatEditText>(R.id.etRegisterPassword)
    private val etRegisterVerificationCode get() = findViewById<AppCompatEditText>(R.id.etRegisterVerificationCode)
    private val tilRegisterPhone get() = findViewById<TextInputLayout>(R.id.tilRegisterPhone)
    private val ctilRegisterPassword get() = findViewById<TextInputLayout>(R.id.ctilRegisterPassword)
    private val ctilRegisterVerificationCode get() = findViewById<VerifyCodeTextInputLayout>(R.id.ctilRegisterVerificationCode)
    private val ivClose get() = findViewById<ImageView>(R.id.ivClose)
    private val ivTiangle get() = findViewById<ImageView>(R.id.ivTiangle)
    private val tvLogin get() = findViewById<TextView>(R.id.tvLogin)
    private val tvUserAgreement get() = findViewById<TextView>(R.id.tvUserAgreement)
    private val tvPrivacyPolicy get() = findViewById<TextView>(R.id.tvPrivacyPolicy)
    private val tvToast get() = findViewById<TextView>(R.id.tvToast)
    private val btnRegister get() = findViewById<Button>(R.id.btnRegister)
    private val cbUserAgreement get() = findViewById<CheckBox>(R.id.cbUserAgreement)
    private val llUserAgreement get() = findViewById<View>(R.id.llUserAgreement)

    override fun getLayoutResId(): Int = R.layout.owner_activity_register

    /**
     * Returning true opts this screen into the EventBus registration that onSignSuccessEvent
     * depends on.
     */
    override fun isEventBusEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every field gets a RegisterButtonStateCallback watcher; only the phone field also gets
        // RegisterCodeStateListener, through the clear-capable variant.
        addTextWatcher(etRegisterVerificationCode, RegisterButtonStateCallback(this))
        addTextWatcherWithClear(etRegisterPhone, RegisterButtonStateCallback(this), RegisterCodeStateListener(this))
        addTextWatcher(etRegisterPassword, RegisterButtonStateCallback(this))
        // Validators re-run on each edit so the error text tracks the input; their Boolean result
        // is discarded here.
        etRegisterPhone.addTextChangedCallback { checkPhoneNumber() }
        etRegisterPassword.addTextChangedCallback { checkPassword() }
        etRegisterVerificationCode.addTextChangedCallback { checkVerificationCode() }
        // Tapping the drawable inside the code field is what starts an SMS code request.
        ctilRegisterVerificationCode.setDrawableClickListener(RegisterSendCodeListener(this))
        setClickListeners(this, this::onClick, ivClose, tvLogin, btnRegister, tvUserAgreement, tvPrivacyPolicy)
    }

    fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivClose -> finish()
            R.id.tvLogin -> {
                // The login screen replaces this one rather than stacking on it, because this
                // activity finishes right after.
                launchActivity(LoginActivity::class.java)
                finish()
            }
            R.id.btnRegister -> {
                refreshButton(this, btnRegister)
                if (cbUserAgreement.isChecked) {
                    // Reads as "all valid". Because && short-circuits, a bad phone stops the
                    // password and code checks from running on this click, and their error text
                    // stays as it was last set.
                    if (!checkPhoneNumber() && !checkPassword() && !checkVerificationCode()) {
                        // Values are sent as the fields' full text, not the getTrimmedText value
                        // that the checks measured.
                        RequestParam().apply {
                            put("phone", "${etRegisterPhone?.text}")
                            put("password", "${etRegisterPassword?.text}")
                            put("verify_code", "${etRegisterVerificationCode.text}")
                            ApiClient.getUserService().register(createRequestBody())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .to(LifecycleScopes.autoDispose(this@RegisterActivity))
                                .subscribe(RegisterObserver(this@RegisterActivity))
                        }
                    }
                    // With the box ticked, the click ends here whether or not a request was sent;
                    // the hint code below runs only when the box is unticked.
                    return
                }
                // Agreement not accepted: show the hint and shake the agreement row
                tvToast.setVisible(true)
                ivTiangle.setVisible(true)
                // RegisterToastHideTask runs 3000 ms later on handler.
                handler.postDelayed(RegisterToastHideTask(this), 3000)
                if (llUserAgreement != null) {
                    if (shakeAnimation == null) {
                        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.owner_shake)
                    }
                    llUserAgreement.startAnimation(shakeAnimation)
                }
            }
            R.id.tvUserAgreement -> {
                // Both document links open BrowserActivity with a fixed URL and title, and pass
                // CATCH_TITLE as false.
                val intent = Intent(this, BrowserActivity::class.java)
                intent.putExtra("URL", "https://app.decorhome.example/wap/user/article?id=1")
                intent.putExtra("TITLE", "示例家居平台用户协议")
                intent.putExtra("CATCH_TITLE", false)
                startActivity(intent)
            }
            R.id.tvPrivacyPolicy -> {
                val intent = Intent(this, BrowserActivity::class.java)
                intent.putExtra("URL", "https://app.decorhome.example/wap/user/article?id=2")
                intent.putExtra("TITLE", "示例家居平台隐私政策")
                intent.putExtra("CATCH_TITLE", false)
                startActivity(intent)
            }
        }
    }

    /**
     * Returns true when the phone is invalid: empty text sets a "please enter" error, and text
     * failing isValidPhone sets an "enter a correct number" error. Otherwise the error is cleared
     * and false is returned.
     */
    fun checkPhoneNumber(): Boolean {
        val phone = getTrimmedText(this, etRegisterPhone)
        if (phone.isNullOrEmpty()) {
            tilRegisterPhone?.error = "请输入手机号码！"
            return true
        }
        if (!phone.isValidPhone()) {
            tilRegisterPhone.error = "请输入正确的手机号码"
            tilRegisterPhone.isErrorEnabled = true
            return true
        }
        tilRegisterPhone?.error = null
        return false
    }

    /**
     * Same true-on-failure contract. The password from getTrimmedText must be at least 6
     * characters: 5 characters fails with the length error, and 6 passes.
     */
    fun checkPassword(): Boolean {
        val password = getTrimmedText(this, etRegisterPassword)
        if (password.isNullOrEmpty()) {
            ctilRegisterPassword?.error = "请输入注册密码！"
            return true
        }
        if (password.length < 6) {
            ctilRegisterPassword.error = "密码长度不能低于6个字符"
            ctilRegisterPassword.isErrorEnabled = true
            return true
        }
        ctilRegisterPassword?.error = null
        return false
    }

    /**
     * The code must be exactly 6 characters, so both 5 and 7 characters fail with the length
     * error.
     */
    fun checkVerificationCode(): Boolean {
        val code = getTrimmedText(this, etRegisterVerificationCode)
        if (code.isNullOrEmpty()) {
            ctilRegisterVerificationCode?.error = "请输入短信验证码！"
            return true
        }
        if (code.length != 6) {
            ctilRegisterVerificationCode.error = "短信验证码长度必须是6个字符"
            ctilRegisterVerificationCode.isErrorEnabled = true
            return true
        }
        ctilRegisterVerificationCode?.error = null
        return false
    }

    /**
     * Delivered on the main thread. The received UserModel goes into the result Intent under
     * "userModel" with RESULT_OK, and the activity then finishes, so the starting activity
     * receives it in its result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignSuccessEvent(event: UserModel) {
        setResult(RESULT_OK, Intent().putExtra("userModel", event))
        finish()
    }
}
