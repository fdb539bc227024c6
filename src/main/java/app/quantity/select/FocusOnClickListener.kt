/*
 * Handles clicks for a QuantitySelectView. When the view's type is 1 and its edit field is not yet
 * focusable, it makes the field focusable, focuses it and asks the input method to show the
 * keyboard. On every click, whatever the type, it then passes the field and current value to the
 * view's listener, if one is set.
 */
package app.quantity.select

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.log.Logger
import com.sydenex.view.widget.QuantitySelectView

internal class FocusOnClickListener(private val view: QuantitySelectView) : View.OnClickListener {
    override fun onClick(v: View) {
        Logger.log(">>>>>>>editText>>type:${view.type}")
        //可编辑
        if (view.type == 1) {
            // Because of this check, the focus and keyboard steps run only while the field is not
            // focusable, so after the first such click the handler goes straight to the listener
            // call.
            if (!view.editText.isFocusable) {
                view.editText.isFocusable = true
                view.editText.isFocusableInTouchMode = true
                view.editText.requestFocus()
                // show the soft keyboard for the now focused field
                val editText: View? = view.editText
                if (editText != null) {
                    val context: Context? = editText.context
                    if (context != null) {
                        // A failure here is only printed, so the listener call below still runs.
                        try {
                            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.showSoftInput(editText, 0)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        view.listener?.onChange(view.editText, view.value)
    }
}
