/*
 * WebViewClient for the in-app browser that decides where each navigation goes. It sends tel, sms,
 * mailto and market links to the system, and it passes the owner and android-app schemes to
 * deep-link processing. It also lets the Alipay PayTask try to intercept payment URLs. Cache or
 * history is cleared whenever the page URL contains the marker text, on page start, on each
 * resource load and on each navigation. dispatchJsEvent builds a javascript: call string, and
 * runJs hands it to the bridge on the UI thread. A main-frame load error stops the page and still
 * notifies the ready listener.
 */
package app.browser

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.log.Logger
import app.util.hasText
import app.util.isMainThread
import com.alipay.sdk.app.PayTask
import com.sydenex.owner.deeplink.DeepLinkUtil
import com.sydenex.owner.view.browser.BrowserActivity

/**
 * BrowserFragment WebViewClient.
 *
 */

class BrowserWebViewClient constructor(activity: BrowserActivity, var bridge: BrowserBridge?) : BrowserWebViewClient2(activity, null) {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    val requestCode = 0x0101

    /**
     * Read in shouldOverrideUrlLoading, which opens system links only while the activity here is
     * non-null.
     */
    var holder = ActivityHolder(activity)

    var pageInfoListener: PageInfoListener? = null

    /**
     * Defaults to the hosting activity, so onReceivedError reports to it unless it is replaced.
     */
    var listener: BrowserWebViewClient2.PageReadyCallback? = activity

    fun release() {

    }

    /**
     * Builds a call such as dispatchJsEvent("cb", 1, "it's"), which gives
     * javascript:cb(1,'it\'s'), and with no params it gives javascript:cb().
     */
    override fun dispatchJsEvent(jsMethod: String, vararg params: Any) {
        Logger.e("BrowserFragment,jsMethod:$jsMethod,params：$params")
        if (TextUtils.isEmpty(jsMethod)) return
        var sb = "javascript:" + jsMethod + "("
        val argNum = params.size
        var argi = 1
        for (paramsi in params) {
            if (paramsi is Number) {//数字参数不加引号
                sb += paramsi

            } else {
                // Backslashes are escaped first so that the backslashes added for quotes and line
                // breaks are not doubled, and the value cannot end the single-quoted literal
                // early.
                sb += "'" + paramsi.toString().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "'"
            }
            // argi starts at 1, so a comma is added only between arguments and never after the
            // last one.
            if (argi < argNum) sb += ","
            argi++
        }
        val jsContent = "$sb)"
        Logger.e("BrowserFragment,jsContent:$jsContent")
        runJs(jsContent)
    }

    //H5支付完成后加载返回的页面
    fun loadUrl(url: String?) {
        (activity as BrowserActivity).onUrlChanged(url)
    }

    /**
     * 链接带有 is_clear 时清除缓存，带有 clear_history 时清除历史记录
     */
    fun clearWebCache(view: WebView?, url: String?) {
        // A null or empty url falls back to the view's current URL.
        var pageUrl = url
        if (view != null) {
            try {
                if (pageUrl == null || pageUrl.isEmpty()) {
                    pageUrl = view.url
                }
                // Each clear sits in its own try, so a failing cache clear does not skip the
                // history clear.
                try {
                    // The marker may appear anywhere in the URL, including the query.
                    if (pageUrl?.contains("is_clear") == true) {
                        view.clearCache(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if (pageUrl?.contains("clear_history") == true) {
                        view.clearHistory()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun runJs(jsContent: String?) {
        // Bridge calls must run on the main thread, so off-thread calls are posted through the
        // activity, and nothing runs if the activity or the bridge is null.
        if (isMainThread()) {
            bridge?.runBrowserJS(jsContent)
        } else {
            activity?.runOnUiThread { bridge?.runBrowserJS(jsContent) }
        }
    }

    /**
     * 当前页面开始加载网页时调用。但没有加载资源调用
     *
     * @param view
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.e("BrowserFragment>>>shouldOverrideUrlLoading>>>url：$url")
        Logger.e("BrowserFragment>>>shouldOverrideUrlLoading>>>getCookie：" + CookieManager.getInstance().getCookie(url))
        val startTime = System.currentTimeMillis()
        try {
            clearWebCache(view, url)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * @param webView
     * @param url
     * @call 当加载每一个资源，如图片、视频、css和js等资源页面都会调用。
     */
    override fun onLoadResource(webView: WebView, url: String) {
        super.onLoadResource(webView, url)
        try {
            // Passes the page URL rather than the resource URL, so markers are matched against the
            // page.
            clearWebCache(webView, webView.url)
            Logger.e("onLoadResource url--->" + webView.url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        Logger.e("onPageFinished url--->$url")

    }

    //加载出错时停止加载并通知页面
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Errors on subresources such as images or scripts are ignored, and only main-frame
        // failures are handled.
        if (!request.isForMainFrame) return
        try {
            view.stopLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            view.clearView()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Called even after a failure, so the page-ready handling still runs.
        listener?.onPageReady()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

        clearWebCache(view, url)

        //电话、短信、邮件和应用市场链接交给系统打开
        if (url.hasText()) {
            // Lowercasing makes the prefix check case-insensitive, so TEL: also matches.
            val lowerUrl = url.toLowerCase()
            if ((lowerUrl.startsWith("tel:") || lowerUrl.startsWith("sms:")
                        || lowerUrl.startsWith("mailto:") || lowerUrl.startsWith("market:"))
                && url.hasText() && holder.activity != null
            ) {
                holder.activity!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                // Returning true stops the WebView from loading the link itself.
                return true
            }
        }

        if (url.hasText()) {
            // A URL with no scheme gives null, which matches neither name below.
            val scheme = Uri.parse(url).scheme
            var isHandled = false
            if (
                "owner".equals(scheme, true)||
                "android-app".equals(scheme, true)
            ) {
                try {
                    DeepLinkUtil.processDeepLinkUrl(activity,url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The link counts as handled even if deep-link processing threw.
                isHandled = true
            }
            //调用支付宝支付
            if (isHandled || PayTask(activity).payInterceptorWithUrl(url, true, H5PayResultCallback(this))) {
                return true
            }
        }
        // False lets the WebView load the URL normally.
        return false
    }

}
