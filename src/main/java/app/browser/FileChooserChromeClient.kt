package app.browser

import android.net.Uri
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.log.Logger
import app.network.LifecycleScopes
import app.util.hasText
import app.permission.PhotoHelper
import com.sydenex.owner.R

class FileChooserChromeClient constructor(var titleListener: PageUrlListener?, activity: FragmentActivity, progressBar: ProgressBar?) : BrowserChromeClient(activity, null, progressBar) {

    var rxPermissions: PhotoHelper? = null

    /**
     * The Callback to invoke when selecting a file.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * The request code for selecting a image from the file image library.
     */
    val fileChooserRequestCode = 0x0103

    /**
     * The request code for selecting an image taken.
     */
    val cameraRequestCode = 0x0104

    fun deliverResult(uri: Uri?) {
        filePathCallback?.let {
            uri?.let {
                filePathCallback?.onReceiveValue(arrayOf(uri))
            } ?: filePathCallback?.onReceiveValue(null)
        }
        filePathCallback = null
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        AlertDialog.Builder(view.context)
                .setTitle("无忧装修")
                .setMessage(message)
                .setPositiveButton(R.string.dialog_yes, null)
                .create()
                .show()
        result.confirm()
        return true
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        Logger.e("onReceivedTitle>>>${view.url}")
        if (title.hasText())
            titleListener?.onUrlLoaded(view, title)
    }

    /**
     * This method is used when we can select the file image library or take the photo.
     *
     * @param webView          WebView
     * @param filePathCallback The Callback is selected
     * @param fileChooserParams The request parameter set
     * @return boolean
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        Logger.e("openFileChooser>>>>>>>>>>>filePathCallbacks=$filePathCallback,fileChooserParams=$fileChooserParams")
        this.filePathCallback = filePathCallback

        if (rxPermissions == null) {
            rxPermissions = PhotoHelper(activity)
        }

        rxPermissions
            ?.request(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ?.to(LifecycleScopes.autoDispose(activity))
            ?.subscribe(PhotoPermissionConsumer(this))

        return true
    }

}
