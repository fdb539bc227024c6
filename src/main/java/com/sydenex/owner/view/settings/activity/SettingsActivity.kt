/*
 * Runs the settings screen: it sends taps on its rows to web pages, other activities, a version
 * check, cache clearing or a sign-out prompt, and keeps a cache-size label and login-dependent
 * rows current. onCreate fills the cache size and login rows first, then passes every row to
 * onViewClick through setClickListeners. Background work runs on the io scheduler and returns to
 * the main thread before it touches views. The version response goes to VersionCheckObserver, and
 * cache clearing ends in CacheClearObserver calling updateCacheSize. A SignOutEvent from EventBus
 * runs updateLogoutVisibility again.
 */
package com.sydenex.owner.view.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.sydenex.BaseApplication
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.browser.BrowserActivity
import com.sydenex.view.base.activity.ToolbarActivity
import com.sydenex.view.dialog.PromptDialog
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.ui.permission.VersionCheckObserver
import app.settings.listener.ClearCacheCallable
import app.settings.listener.DismissProgressListener
import app.settings.listener.SettingsExitDialogListener
import app.core.util.calculateDirSize
import app.event.SignOutEvent
import app.core.ext.dismissDialog
import app.ext.isLoggedIn
import app.core.ext.setClickListeners
import app.core.ext.visibility
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class SettingsActivity : ToolbarActivity() {

    override fun getContentLayoutRes(): Int = R.layout.activity_settings

    /**
     * Returns true so this activity takes part in EventBus delivery, which onSignOutEvent depends
     * on.
     */
    override fun isEventBusEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("设置")
        updateCacheSize()
        // The error-log and network-switch rows are hidden here but still get click listeners
        // below, and a hidden view receives no taps.
        findViewById<View>(R.id.tvShowErrorMsg).visibility = View.GONE
        findViewById<View>(R.id.tvSwitchNetwork).visibility = View.GONE
        updateLogoutVisibility()
        // Each view is dispatched by its id in onViewClick, so a new row needs both an entry here
        // and a branch there.
        setClickListeners(
            this,
            ::onViewClick,
            findViewById(R.id.tvAbout51),
            findViewById(R.id.tvUserAgreement),
            findViewById(R.id.tvPrivacyPolicy),
            findViewById(R.id.tvUpdateVersion),
            findViewById(R.id.tvAccountCancellation),
            findViewById(R.id.llClearCache),
            findViewById(R.id.tvLogOut),
            findViewById(R.id.tvChangePassword),
            findViewById(R.id.tvShowErrorMsg),
            findViewById(R.id.tvHelpAndFeedback),
            findViewById(R.id.tvSwitchNetwork)
        )
    }

    fun onViewClick(view: View?) {
        // A null view, or an id with no branch, falls through the when and nothing happens.
        when (view?.id) {
            // The three page rows differ only in their URL and TITLE extras, and each passes
            // CATCH_TITLE as false.
            R.id.tvAbout51 -> {
                val intent = Intent(this, BrowserActivity::class.java)
                intent.putExtra("URL", "https://app.renovation.example/wap/user/article")
                intent.putExtra("TITLE", "关于示例家居")
                intent.putExtra("CATCH_TITLE", false)
                startActivity(intent)
            }
            R.id.tvUserAgreement -> {
                val intent = Intent(this, BrowserActivity::class.java)
                intent.putExtra("URL", "https://app.renovation.example/wap/user/article?id=1")
                intent.putExtra("TITLE", "示例家居用户协议")
                intent.putExtra("CATCH_TITLE", false)
                startActivity(intent)
            }
            R.id.tvPrivacyPolicy -> {
                val intent = Intent(this, BrowserActivity::class.java)
                intent.putExtra("URL", "https://app.renovation.example/wap/user/article?id=2")
                intent.putExtra("TITLE", "示例家居隐私政策")
                intent.putExtra("CATCH_TITLE", false)
                startActivity(intent)
            }
            R.id.tvUpdateVersion -> {
                // Message 4113 goes to the handler before the request is built, and the request
                // body carries version set to 1.2.
                handler.sendEmptyMessage(4113)
                val param = RequestParam()
                param.put("version", "1.2")
                // checkVersion is subscribed on the io scheduler and observed on the main thread,
                // and LifecycleScopes binds the subscription to this activity.
                ApiClient.getApiService()
                    .checkVersion(param.createRequestBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(LifecycleScopes.from(this))
                    .subscribe(VersionCheckObserver(DismissProgressListener(this), this, true, false))
            }
            R.id.tvAccountCancellation -> launchActivity(AccountCancellationActivity::class.java)
            R.id.llClearCache -> {
                // The cache is cleared only after the user confirms in this prompt.
                PromptDialog.createBuilder(this)
                    .setMessage("确认清除缓存？")
                    .setClickListener(object : PromptDialog.PromptDialogClickListener {
                        override fun onConfirmClick(v: View): Boolean {
                            // ClearCacheCallable runs on an io thread, and when the Flowable
                            // completes, CacheClearObserver refreshes the size label on the main
                            // thread.
                            Flowable.fromCallable(ClearCacheCallable(this@SettingsActivity))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(CacheClearObserver(this@SettingsActivity))
                            return false
                        }

                        override fun onCancelClick(v: View): Boolean {
                            // Cancel dismisses the dialog itself and leaves the cache untouched.
                            dismissDialog(v)
                            return false
                        }
                    })
                    .show()
            }
            R.id.tvLogOut -> {
                // SettingsExitDialogListener handles the sign-out confirmation, and this screen
                // updates its rows when a SignOutEvent arrives.
                PromptDialog.createBuilder(this)
                    .setMessage(getString(R.string.tip_sign_out))
                    .setClickListener(SettingsExitDialogListener(this))
                    .show()
            }
            R.id.tvChangePassword -> launchActivity(ChangePasswordActivity::class.java)
            R.id.tvShowErrorMsg -> launchActivity(LogCatActivity::class.java)
            R.id.tvHelpAndFeedback -> launchActivity(HelpAndFeedbackActivity::class.java)
            R.id.tvSwitchNetwork -> {
            }
        }
    }

    /**
     * 更新缓存大小
     */
    fun updateCacheSize() {
        // Measures the diskCache root directory synchronously on the calling thread, which is the
        // main thread both from onCreate and from CacheClearObserver.
        val cacheFile = BaseApplication.instance.getDiskCacheRootDirFile("diskCache")
        // If the label is missing from the layout, the size is neither computed nor shown.
        findViewById<TextView>(R.id.tvCacheSize)?.let {
            val length = calculateDirSize(cacheFile)
            // Units step by powers of 1024 and always show two decimals with Locale.US, so the
            // separator is a dot. For example, 1,572,864 bytes becomes 1.50 MB and 1536 bytes
            // becomes 1.50 KB.
            it.text = when {
                length >= 1073741824L -> String.format(
                    Locale.US,
                    "%.2f GB",
                    (length / 1024F / 1024F / 1024F)
                )
                length >= 1048576L -> String.format(
                    Locale.US,
                    "%.2f MB",
                    (length / 1024F / 1024F)
                )
                length > 1024L -> String.format(Locale.US, "%.2f KB", (length / 1024F))
                else -> String.format(Locale.US, "%.2f B", length.toFloat())
            }
        }
    }

    /**
     * This handler is delivered on the main thread, so it can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignOutEvent(event: SignOutEvent) {
        updateLogoutVisibility()
    }

    /**
     * 更新退出按钮
     */
    private fun updateLogoutVisibility() {
        // Log out, account cancellation and the vLine8 divider appear only while isLoggedIn is
        // true.
        val visible = isLoggedIn()
        findViewById<View>(R.id.tvLogOut)?.visibility(visible)
        findViewById<View>(R.id.tvAccountCancellation)?.visibility(visible)
        findViewById<View>(R.id.vLine8)?.visibility(visible)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
