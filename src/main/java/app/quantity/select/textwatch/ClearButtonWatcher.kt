/*
 * A text watcher that works only while the field has focus: it records in the layout whether the
 * field holds text, then shows the clear button or sets it to GONE for null or empty text.
 */
package app.quantity.select.textwatch

import android.text.Editable
import android.view.View
import android.widget.EditText
import app.core.listener.SimpleTextWatcher
import com.sydenex.view.widget.compoundtext.ClearTextInputLayout

internal class ClearButtonWatcher(
    private val editText: EditText,
    private val layout: ClearTextInputLayout
) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable?) {
        // Edits made while unfocused, such as setting text in code, leave hasText and the button
        // as they were.
        if (editText.isFocused) {
            if (layout.clearButton != null) {
                layout.hasText = !editable.isNullOrEmpty()
                layout.apply {
                    clearButton?.visibility = if (!hasText) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
