package com.sydenex.owner.view.settings

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.net.client.ApiClient
import app.util.StringUtils
import com.sydenex.BaseApplication
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.activity.LoginActivity
import com.sydenex.owner.view.browser.BrowserActivity
import com.sydenex.owner.view.messages.activity.MessagesServiceActivity
import com.sydenex.owner.view.settings.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testutil.TestBackend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup().get()

    /** Presses the right (confirm) button of the PromptDialog that the screen shows. */
    private fun confirm(activity: FragmentActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("simple_dialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(activity: Activity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    /** Registers a fresh user through the app's client and keeps the session. */
    private fun newUser(phone: String) {
        TestBackend.start()
        val api = ApiClient.getUserService()
        api.sendVerifyCode(RequestParam().put("phone", phone).put("type", "1").createRequestBody()).blockingFirst()
        val user = api.register(RequestParam().put("phone", phone).put("password", "123456")
            .put("verify_code", phone.takeLast(6)).createRequestBody()).blockingFirst().data!!
        StringUtils.markLoggedIn()
        StringUtils.saveUserPhone(user.phone)
        StringUtils.saveAccessToken(user.access_token)
    }

    @Test
    fun cacheSizeIsShownAndClearedAfterConfirmation() {
        val dir = BaseApplication.instance.getDiskCacheRootDirFile("diskCache").apply { mkdirs() }
        File(dir, "page.cache").writeBytes(ByteArray(2048))
        val activity = open(SettingsActivity::class.java)
        val size = activity.findViewById<TextView>(R.id.tvCacheSize)
        assertEquals("2.00 KB", size.text.toString())
        activity.findViewById<View>(R.id.llClearCache).performClick()
        confirm(activity)
        TestBackend.await { size.text.toString() == "0.00 B" }
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "缓存清除成功" }
    }

    @Test
    fun updateCheckSaysTheAppIsUpToDate() {
        TestBackend.start()
        val activity = open(SettingsActivity::class.java)
        activity.findViewById<View>(R.id.tvUpdateVersion).performClick()
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "目前已经是最新版本了，不需要更新。" }
    }

    @Test
    fun logOutAfterConfirmationClearsTheSession() {
        TestBackend.login()
        val activity = open(SettingsActivity::class.java)
        val logOut = activity.findViewById<View>(R.id.tvLogOut)
        assertEquals(View.VISIBLE, logOut.visibility)
        logOut.performClick()
        confirm(activity)
        assertFalse(StringUtils.isLoggedIn())
        assertEquals(View.GONE, logOut.visibility) // Settings heard the sign-out event
        assertTrue(activity.isFinishing)
    }

    @Test
    fun changePasswordSendsCodeSubmitsAndOpensLogin() {
        val phone = "13900000001"
        newUser(phone)
        val activity = open(ChangePasswordActivity::class.java)
        activity.findViewById<EditText>(R.id.etUserPhone).setText(phone)
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = activity.findViewById<TextView>(R.id.tv_prompt)
        assertTrue(prompt.isEnabled)
        prompt.performClick()
        TestBackend.await { !prompt.isEnabled } // the countdown runs once the code is sent
        activity.findViewById<EditText>(R.id.etVerificationCode).setText(phone.takeLast(6))
        activity.findViewById<EditText>(R.id.etNewPassword).setText("654321")
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        TestBackend.await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelAccountAfterCheckboxAndConfirmationShowsSuccess() {
        newUser("13900000002")
        val activity = open(AccountCancellationActivity::class.java)
        val apply = activity.findViewById<View>(R.id.btnApply)
        assertFalse(apply.isEnabled)
        activity.findViewById<View>(R.id.cbAccountCancellation).performClick()
        assertTrue(apply.isEnabled)
        apply.performClick()
        confirm(activity)
        TestBackend.await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AccountCancelSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(StringUtils.isLoggedIn())
    }

    @Test
    fun cancelAccountRefusedListsTheServersReasons() {
        TestBackend.login() // the demo user has a decoration in progress
        val activity = open(AccountCancellationActivity::class.java)
        activity.findViewById<View>(R.id.cbAccountCancellation).performClick()
        activity.findViewById<View>(R.id.btnApply).performClick()
        confirm(activity)
        TestBackend.await { shadowOf(activity).peekNextStartedActivity() != null }
        val failure = open(AccountCancelFailureActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertEquals("1.装修服务 海景花园 正在进行\n", failure.findViewById<TextView>(R.id.tvErrorContent).text.toString())
        assertTrue(StringUtils.isLoggedIn())
    }

    @Test
    fun helpOpensCustomerServiceAndAgreementOpensTheBrowser() {
        val help = open(HelpAndFeedbackActivity::class.java)
        assertEquals(MessagesServiceActivity::class.java.name, click(help, R.id.tvOnlineService)!!.component!!.className)
        val browser = click(open(SettingsActivity::class.java), R.id.tvUserAgreement)!!
        assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
        assertEquals("https://app.renovation.example/wap/user/article?id=1", browser.getStringExtra("URL"))
    }

    @Test
    fun logViewerListsCrashLogsAndCopiesOne() {
        val logDir = File(BaseApplication.instance.getDiskCacheDirPath("diskCache", "logCat"))
        File(logDir, "crash-2026-12-18 10:00:00.log").writeText("java.lang.IllegalStateException: boom")
        val intent = click(open(SettingsActivity::class.java), R.id.tvShowErrorMsg)!!
        val activity = open(LogCatActivity::class.java, intent)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.await { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("crash-2026-12-18 10:00:00.log", row.findViewById<TextView>(android.R.id.text1).text.toString())
        row.performClick()
        TestBackend.await { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("java.lang.IllegalStateException: boom", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
