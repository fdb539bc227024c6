/*
 * Completes the base browser screen with file-chooser and camera result handling, a JavaScript
 * bridge exposed as window.android, long-press handling and downloads. The chrome and web view
 * clients are created once and cached, and onActivityResult routes results back to them by request
 * code. A receiver registered in onCreate and unregistered in onDestroy opens finished downloads
 * with a chooser, first with pendingMimeType and then with any type if that attempt throws. Other
 * screens launch it through start, which packs the extras the base class reads.
 */
package com.sydenex.owner.view.browser

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.browser.BrowserBridge
import app.browser.BrowserDownloadListener
import app.browser.BrowserWebViewClient
import app.browser.FileChooserChromeClient
import app.browser.JsBridge
import app.browser.JsBridge2
import app.browser.JsBridgeWrapper
import app.browser.WebLongClickListener
import app.util.isNotBlank
import app.core.util.openWithChooser

class BrowserActivity : BaseBrowserActivity(), BrowserBridge {

  var chromeClient: FileChooserChromeClient? = null

  var webViewClient: BrowserWebViewClient? = null

  var jsBridge: JsBridge2? = null

  var jsBridgeHandler: JsBridgeWrapper? = null

  @JvmField
  var pendingMimeType: String? = null

  /**
   * Reacts to every completed download broadcast, not only downloads started here, and uses
   * whatever pendingMimeType holds when the broadcast arrives.
   */
  val downloadReceiver = object : BroadcastReceiver() {
    override fun onReceive(
      context: Context,
      intent: Intent
    ) {
      if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
        var uri: Uri? = null
        try {
          val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
          val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
          uri = downloadManager.getUriForDownloadedFile(id)
          this.openWithChooser(context, pendingMimeType, uri)
        } catch (e: Exception) {
          e.printStackTrace()
          if (uri != null) {
            try {
              this.openWithChooser(context, "*/*", uri)
            } catch (e: Exception) {
              e.printStackTrace()
            }

          }
        }

      }
    }
  }

  override fun createChromeClient(): WebChromeClient {
    if (chromeClient == null) {
      // The progress bar is handed to this client, so it is looked up here during setup.
      chromeClient = FileChooserChromeClient(this, this, progressBar)
    }
    return chromeClient!!
  }

  override fun createWebViewClient(): WebViewClient {
    if (webViewClient == null) {
      webViewClient = BrowserWebViewClient(this, this)
    }
    return webViewClient!!
  }

  @SuppressLint("JavascriptInterface")
  override fun setupWebView(view: WebView) {
    super.setupWebView(view)
    // The bridge objects are rebuilt on each setup call, and page scripts reach the wrapper, not
    // the raw bridge.
    jsBridge = JsBridge(this, "")
    jsBridgeHandler = JsBridgeWrapper(jsBridge!!)

    view.addJavascriptInterface(jsBridgeHandler, "android")
    view.setOnLongClickListener(WebLongClickListener(view, this))

    view.setDownloadListener(BrowserDownloadListener(this))
  }

  //网页调用的JS在主线程执行
  override fun runBrowserJS(js: String?) {
    // A null script is dropped, and the script's result is ignored.
    if (js != null) webView?.evaluateJavascript(js, null)
  }

  //由下载地址推测文件名
  fun guessFileName(url: String?): String = URLUtil.guessFileName(url, null, null)

  fun getFileNameFromUrl(fileUrl: String): String {
    if (isNotBlank(fileUrl)) {
      // Returns the text after the last slash; for example, "a/b/c.pdf" gives "c.pdf". A trailing
      // slash, no slash at all or a blank url gives empty text, and a query string stays attached.
      val pos = fileUrl.lastIndexOf("/")
      if (pos != -1) {
        return fileUrl.substring(pos + 1)
      }
    }
    return ""
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    if (chromeClient != null) {
      if (requestCode == chromeClient!!.fileChooserRequestCode) {
        // A cancelled or failed pick delivers null so the pending chooser request still completes;
        // camera results pass along whatever data uri came back, null included, whatever the
        // result code.
        val result = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
        chromeClient!!.deliverResult(result)
      } else if (requestCode == chromeClient!!.cameraRequestCode) {
        chromeClient!!.deliverResult(data?.data)
      }
    }

    if (webViewClient != null) {
      if (requestCode == webViewClient!!.requestCode) {
        // The client's page info listener gets onTitleChanged with a null title; when that
        // listener is this screen, the base class flushes cookies.
        webViewClient!!.pageInfoListener?.onTitleChanged(null)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val filter = IntentFilter()
    filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
    registerReceiver(downloadReceiver, filter)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Dropping the cached clients means the create methods would build new ones. Unregistering
    // matches the register call in onCreate, which must have run first.
    chromeClient = null

    webViewClient = null

    unregisterReceiver(downloadReceiver)
  }

  companion object {
    /**
     * These keys must match the ones read in the base class's onCreate; DIRECT_CLOSE_H5 is not
     * set, so it reads as false.
     */
    fun start(context: Context, title: String?, url: String?, catchTitle: Boolean) {
      val intent = Intent(context, BrowserActivity::class.java)
      intent.putExtra("URL", url)
      intent.putExtra("TITLE", title)
      intent.putExtra("CATCH_TITLE", catchTitle)
      context.startActivity(intent)
    }
  }
}
