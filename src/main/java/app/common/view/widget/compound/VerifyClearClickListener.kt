/*
 * Empties the verify-code field when its clear button is tapped. Unlike ClearButtonClickListener,
 * it notifies no listener of the layout.
 */
package app.common.view.widget.compound

import android.view.View
import android.widget.EditText
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout

/** Clear button of VerifyCodeTextInputLayout. */
class VerifyClearClickListener(private val layout: VerifyCodeTextInputLayout, private val editText: EditText) : View.OnClickListener {
    override fun onClick(v: View) {
        editText.setText("")
    }
}
