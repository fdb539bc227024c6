/*
 * Dialog button handler that copies the given text to the system clipboard as plain text and then
 * shows a success toast. When the text is null, nothing is copied and no toast appears.
 */
package app.settings.listener

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import app.toast.AppToast
import com.sydenex.owner.view.settings.activity.LogCatActivity

class CopyTextClickListener(
    private val text: String?,
    private val activity: LogCatActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val text = this.text
        val activity = this.activity
        val context = activity.context
        // copied records whether the clipboard was actually written, and it is the only thing that
        // gates the toast below.
        val copied = if (text == null) {
            false
        } else {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is a fixed string; only the text is what gets pasted.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text label", text))
            true
        }
        if (copied) {
            AppToast.showMessage(activity, "复制成功！")
        }
    }
}
