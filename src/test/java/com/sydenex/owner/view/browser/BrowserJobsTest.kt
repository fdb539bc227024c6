package com.sydenex.owner.view.browser

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.browser.JsBridgeWrapper
import com.sydenex.owner.R
import com.sydenex.view.widget.MultiStateView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import testutil.TestBackend

@RunWith(RobolectricTestRunner::class)
class BrowserJobsTest {

    private val url by lazy { TestBackend.start() + "wap/user/article?id=1" }

    private fun open(title: String? = null): BrowserActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra("URL", url).putExtra("TITLE", title)
        return Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun webView(activity: Activity) = activity.findViewById<WebView>(R.id.webView)

    private fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    @Test
    fun pageLoadsShowsProgressTakesThePageTitleAndRetriesAfterAnError() {
        val activity = open()
        val webView = webView(activity)
        val state = activity.findViewById<MultiStateView>(R.id.multiStateView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(3, state.viewState)
        val chrome = shadowOf(webView).webChromeClient
        chrome.onProgressChanged(webView, 40)
        assertEquals(40, activity.findViewById<ProgressBar>(R.id.progressBar).progress)
        chrome.onReceivedTitle(webView, "用户协议")
        assertEquals("用户协议", activity.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        chrome.onProgressChanged(webView, 100)
        assertEquals(0, state.viewState)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)

        shadowOf(webView).webViewClient.onReceivedError(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        assertEquals(4, state.viewState)
        webView.loadUrl("about:blank")
        state.findViewById<View>(R.id.btn_retry).performClick()
        idle()
        assertEquals(3, state.viewState)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun specialLinksGoToTheSystemAndJsCallsReachTheApp() {
        val activity = open("关于")
        val webView = webView(activity)
        val client = shadowOf(webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, dial.action)
        assertEquals("tel:10086", dial.dataString)
        assertFalse(client.shouldOverrideUrlLoading(webView, url))

        grant(Manifest.permission.CALL_PHONE)
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.PHONE_TYPE, "tel:10010"))
        assertTrue(webView.performLongClick())
        idle()
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)

        val bridge = shadowOf(webView).getJavascriptInterface("android") as JsBridgeWrapper
        bridge.nativeMethod("{\"action\":5,\"callback\":\"onNotify\"}")
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.startsWith("javascript:onNotify("))

        shadowOf(webView).webChromeClient.onJsAlert(webView, url, "已保存", object : JsResult(null) {
            override fun confirm() {}
        })
        assertEquals(true, (ShadowDialog.getLatestDialog() as AlertDialog).isShowing)

        bridge.nativeMethod("{\"action\":1}")
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadStartsAfterStoragePermission() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open("下载")
        val fileUrl = TestBackend.start() + "files/app.apk"
        shadowOf(webView(activity)).downloadListener.onDownloadStart(fileUrl, "", "", "application/pdf", 100)
        idle()
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(manager).requestCount)
        assertEquals(Uri.parse(fileUrl), shadowOf(shadowOf(manager).getRequest(1)).uri)
    }

    @Test
    fun fileChooserPassesThePickedImageToThePage() {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open("上传")
        val webView = webView(activity)
        var picked: Array<Uri>? = null
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, ValueCallback { picked = it },
            object : WebChromeClient.FileChooserParams() {
                override fun getMode() = MODE_OPEN
                override fun getAcceptTypes() = arrayOf("image/*")
                override fun isCaptureEnabled() = false
                override fun getTitle() = null
                override fun getFilenameHint() = null
                override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
            })
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("simple_dialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.tvPhoto).performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        val image = Uri.parse("content://media/external/images/1")
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(image))
        assertArrayEquals(arrayOf(image), picked)
    }
}
