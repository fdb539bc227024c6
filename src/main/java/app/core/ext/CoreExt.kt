/*
 * app.core.ext: extension / top-level helpers (variants app.common.ext, app.extension(s), app.ext,
 * f.j.n, util, lib.common.ext … point here for these names):
 * isSuccess / isSuccessful (HttpResponse), setVisible / visibility / visible / visibleIf,
 * click helpers (setClickListeners, setOnClick, clickListener, setViewClickListener, setViewChecked,
 * setHolderClick, setVisibleById), dialog helpers (dismissDialog, dismissWithResult,
 * getDialogMinHeight), getColorById, downloadFile, formatDate, formatDescription, parseRefundStatus,
 * setTextResId, toDebugString.
 * Elsewhere: dp/px and price helpers → app.core.util; text checks and parsing → app.util;
 * text-field helpers → app.common.util; login helpers → app.ext; bindClick → com.sydenex.extensions.
 */
package app.core.ext

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.BaseApplication
import com.sydenex.network.model.HttpResponse
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// region http result
@JvmName("isSuccessExt")
fun HttpResponse<*>?.isSuccess(): Boolean = this != null && this.isSuccess

fun isSuccess(response: HttpResponse<*>?): Boolean = response.isSuccess()

@JvmName("isSuccessfulExt")
fun HttpResponse<*>?.isSuccessful(): Boolean = this.isSuccess()

fun isSuccessful(response: HttpResponse<*>?): Boolean = response.isSuccess()
// endregion

// region visibility
@JvmName("setVisibleExt")
fun View?.setVisible(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)

fun View?.visibility(visible: Boolean) = this.setVisible(visible)

fun View.visibleIf(condition: Boolean) = this.setVisible(condition)

var View.visible: Boolean
    @JvmName("isVisibleProp") get() = visibility == View.VISIBLE
    @JvmName("setVisibleProp") set(value) = this.setVisible(value)
// endregion

// region clicks
fun setClickListeners(owner: Any?, listener: View.OnClickListener?, vararg views: View?) =
    StringUtils.setClickListeners(owner, listener, *views)

fun View?.setOnClick(listener: View.OnClickListener?) {
    this?.setOnClickListener(listener)
}

fun View?.clickListener(listener: View.OnClickListener?) = this.setOnClick(listener)

fun BaseViewHolder.setViewClickListener(id: Int, listener: View.OnClickListener?) = StringUtils.setClickListener(this, id, listener)

fun BaseViewHolder.setHolderClick(id: Int, listener: View.OnClickListener?) = StringUtils.setClickListener(this, id, listener)

fun BaseViewHolder.setVisibleById(id: Int, visible: Boolean) = itemView.findViewById<View>(id).setVisible(visible)

fun BaseViewHolder.setViewChecked(id: Int, checked: Boolean) {
    val view = itemView.findViewById<View>(id)
    if (view is CompoundButton) view.isChecked = checked
    else if (view is android.widget.Checkable) view.isChecked = checked
}
// endregion

// region dialogs: a PromptDialog listener's "let the dialog close" answer (false)
fun dismissDialog(listener: Any?, view: View?): Boolean = false

fun dismissDialog(view: View?): Boolean = false

fun dismissWithResult(listener: Any?, view: View?): Boolean = false

/** Minimum height of the centred dialogs: a third of the screen. */
fun getDialogMinHeight(): Int = android.content.res.Resources.getSystem().displayMetrics.heightPixels / 3
// endregion

// region misc
fun Any?.getColorById(colorRes: Int): Int {
    val context = when (this) {
        is Context -> this
        is Fragment -> this.context
        is View -> this.context
        else -> null
    } ?: BaseApplication.appContext
    return ContextCompat.getColor(context, colorRes)
}

/**
 * Starts a DownloadManager download into the public Downloads folder; returns its id. An update's APK ([appFiles])
 * goes, from API 29 on, to the app's external files Downloads, where MainActivity's receiver looks for it.
 */
@JvmOverloads
fun downloadFile(context: Context, url: String, mimeType: String?, fileName: String, appFiles: Boolean = false): Long {
    val request = DownloadManager.Request(Uri.parse(url))
        .setTitle(fileName)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    if (appFiles && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
    else request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    if (!mimeType.isNullOrEmpty()) request.setMimeType(mimeType)
    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    return manager.enqueue(request)
}

/** [time] in seconds since the epoch → yyyy-MM-dd HH:mm. */
fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time * 1000))

/** Server texts carry literal "\n" sequences for line breaks. */
fun String?.formatDescription(): String = this?.replace("\\n", "\n") ?: ""

/** refund_status as an int (0 when missing). */
fun parseRefundStatus(owner: Any?, status: Any?): Int = status?.toString()?.trim()?.toDoubleOrNull()?.toInt() ?: 0

/** Sets the start drawable of [textView] (0 clears it). */
fun setTextResId(textView: TextView?, drawableRes: Int) {
    textView ?: return
    val drawable = if (drawableRes == 0) null else ContextCompat.getDrawable(textView.context, drawableRes)
    val d = textView.compoundDrawablesRelative
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, d[1], d[2], d[3])
}

fun BaseReq?.toDebugString(): String = if (this == null) "null" else "${javaClass.simpleName}(type=$type, transaction=$transaction, openId=$openId)"

fun BaseResp?.toDebugString(): String = if (this == null) "null" else "${javaClass.simpleName}(type=$type, errCode=$errCode, errStr=$errStr, transaction=$transaction)"
// endregion
