/*
 * Hosts a web page in a toolbar screen: it reads title, URL and flags from the launch extras,
 * configures the WebView and switches a multi-state view between loading, content and no-network
 * states. Subclasses supply the chrome and web view clients, which report back through the
 * listener and callback methods here. Progress completion shows content, onPageReady marks the
 * load failed and shows the error, and title changes flush cookies. loadFailed links these: it is
 * cleared whenever loading restarts, and while it is set showContent cannot hide the error. Back
 * presses step through web history unless directCloseH5 is set.
 */
package com.sydenex.owner.view.browser

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.WebViewDatabase
import android.widget.ProgressBar
import androidx.annotation.MainThread
import com.sydenex.BaseApplication
import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity
import com.sydenex.view.widget.MultiStateView
import app.network.NetworkChecker
import app.browser.BrowserChromeClient
import app.browser.BrowserWebViewClient2
import app.browser.LoadUrlRunnable
import app.browser.PageInfoListener
import app.browser.PageUrlListener
import app.browser.ProgressHelper
import app.listener.DebouncedClickListener
import app.log.Logger
import app.permission.PhotoHelper
import app.util.isNotBlank

abstract class BaseBrowserActivity : ToolbarActivity(), PageUrlListener, PageInfoListener,
  BrowserChromeClient.ProgressCallback, BrowserWebViewClient2.PageReadyCallback {

  private var title: String? = null
  var url: String? = null

  /**
   * When true, non-blank titles from onUrlLoaded replace the toolbar title; onCreate forces this
   * on when no title extra was given.
   */
  var catchTitle = false

  /**
   * When true, back presses close the screen instead of stepping back in web history.
   */
  var directCloseH5 = false

  var helper: PhotoHelper? = null
    private set
    get() {
      var tmp = field
      if (tmp == null) {
        tmp = PhotoHelper(this)
        field = tmp
      }
      return tmp
    }

  // set when the page failed to load, keeps the error state from being replaced
  var loadFailed = false

  /**
   * Each view is looked up once on first access and then cached, so none may be read before the
   * layout holding these ids is set.
   */
  val webView by lazy { findViewById<WebView>(R.id.webView) }
  val multiStateView by lazy { findViewById<MultiStateView>(R.id.multiStateView) }
  val progressBar by lazy { findViewById<ProgressBar>(R.id.progressBar) }

  fun canGoBackInWebView(): Boolean {
    return webView != null && webView!!.canGoBack() && !directCloseH5
  }

  open fun setupWebView(view: WebView) {
    view.clearCache(true)

    view.webChromeClient = createChromeClient()

    val webViewClient = createWebViewClient()
    // Only a BrowserWebViewClient2 gets onAttach, and it runs before the client is installed on
    // the view.
    if (webViewClient is BrowserWebViewClient2) {
      (webViewClient as BrowserWebViewClient2).onAttach()
    }
    view.webViewClient = webViewClient

    val settings = view.settings
    settings.javaScriptEnabled = true
    try {
      // Failure to remove any of these named bridges is printed and ignored so setup continues.
      view.removeJavascriptInterface("searchBoxJavaBridge_")
      view.removeJavascriptInterface("accessibility")
      view.removeJavascriptInterface("accessibilityTraversal")
    } catch (e: Exception) {
      e.printStackTrace()
    }

    settings.setSupportZoom(true)
    settings.builtInZoomControls = true
    settings.displayZoomControls = false
    settings.useWideViewPort = true
    settings.loadWithOverviewMode = true
    settings.domStorageEnabled = true

    CookieManager.getInstance().setAcceptCookie(true)
    CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)

    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    view.setLayerType(View.LAYER_TYPE_HARDWARE, null)

    // 其他的一些设置
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.allowFileAccess = true
    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
    settings.databaseEnabled = true
    settings.textZoom = 100
    settings.allowFileAccessFromFileURLs = false
    // Cached copies are used whenever present, even stale ones, and the network only when none
    // exists.
    settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

    // Only a non-blank url leads to wiping cookies, choosing the loading or error state and
    // queuing the load. When offline the load is still queued after the error is shown, and since
    // onUrlChanged clears loadFailed, a later completed load replaces the error with content.
    if (isNotBlank(url)) {
      clearCookies()
      flushCookies()

      if (NetworkChecker.checkNetwork(BaseApplication.instance, false)) {
        showLoading()
      } else {
        showError()
      }
      onUrlChanged(url)
    }
  }

  //重新加载当前网页
  fun reload() {
    webView?.reload()
  }

  fun clearCookies() {
    try {
      // Removes all cookies and session cookies without waiting for the result and clears saved
      // HTTP auth credentials; any exception is printed and swallowed.
      val appContext = context.applicationContext
      val cookieMgr = CookieManager.getInstance()
      cookieMgr.removeAllCookies(null)
      cookieMgr.removeSessionCookies(null)
      val db = WebViewDatabase.getInstance(appContext)
      db.clearHttpAuthUsernamePassword()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun flushCookies() {
    try {
      // Persists in-memory cookie changes; called after clearing and on each title change.
      CookieManager.getInstance().flush()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  @MainThread
  fun showContent() {
    // Skipped after a failure, so a late progress completion cannot hide the error.
    if (multiStateView != null && !loadFailed) {
      multiStateView.viewState = DEFAULT_STATE
    }
  }

  @MainThread
  fun showError() {
    if (multiStateView != null) {
      multiStateView.viewState = MultiStateView.VIEW_STATE_NO_NETWORK
    }
  }

  @MainThread
  fun showLoading() {
    // Clearing the flag first lets the next progress completion show content again.
    loadFailed = false
    if (multiStateView != null) {
      multiStateView.viewState = MultiStateView.VIEW_STATE_LOADING
    }
  }

  abstract fun createChromeClient(): WebChromeClient

  abstract fun createWebViewClient(): WebViewClient

  override fun onUrlChanged(url: String?) {
    loadFailed = false
    // The load is posted to the WebView's queue, so it runs after the current callback returns
    // rather than inside it.
    webView?.post(LoadUrlRunnable(url, this))
  }

  override fun onUrlLoaded(view: WebView?, title: String) {
    Logger.logInfo("$title")
    // A blank title never replaces the toolbar text, even when catchTitle is on.
    if (catchTitle && isNotBlank(title)) {
      updateTitle(title)
    }
  }

  override fun onProgress(progress: Int) {
    ProgressHelper.notifyProgress(this, progress)
  }

  @MainThread
  override fun onProgressComplete() {
    showContent()
  }

  override fun onPageReady() {
    // The flag is set before the error is shown, so a following onProgressComplete leaves the
    // error in place.
    loadFailed = true
    showError()
  }

  override fun onTitleChanged(title: String?) {
    flushCookies()
  }

  override fun getContentLayoutRes(): Int {
    return R.layout.activity_base_browser
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val extras = intentBundle
    // Extras must be read before setupWebView, because setup reads url to decide whether to load
    // anything.
    title = extras.getString("TITLE")
    url = extras.getString("URL")
    catchTitle = extras.getBoolean("CATCH_TITLE")
    directCloseH5 = extras.getBoolean("DIRECT_CLOSE_H5", false)

    if (title.isNullOrEmpty()) {
      // With no title supplied, the page's own title is used instead.
      catchTitle = true
    }

    setupWebView(webView)
    updateTitle(title ?: "")

    val retryView = multiStateView?.findViewById<View>(R.id.btn_retry)
    retryView?.setOnClickListener(object : DebouncedClickListener() {
      override fun onSafeClick(v: View?) {
        // A retry restarts from the url given at launch, not from the page currently shown.
        showLoading()
        onUrlChanged(url)
      }
    })
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    return super.onCreateOptionsMenu(menu)
  }

  override fun onDestroy() {
    super.onDestroy()
    if (webView != null) {
      // The WebView is destroyed after super.onDestroy and must not be used afterwards.
      webView!!.destroy()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return super.onOptionsItemSelected(item)
  }

  //返回键与标题栏返回：网页可后退时后退，否则关闭页面
  override fun isBackIntercepted(): Boolean {
    // Each intercepted back press steps back one history entry; returning false leaves the screen
    // free to close.
    if (canGoBackInWebView()) {
      Logger.logInfo("")
      webView.goBack()
      return true
    }
    return false
  }

  companion object {
    const val DEFAULT_STATE = 0
  }
}
