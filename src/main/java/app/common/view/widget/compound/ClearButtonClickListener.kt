package app.common.view.widget.compound

import android.view.View
import android.widget.EditText
import com.sydenex.view.widget.compoundtext.ClearTextInputLayout

/** Clear button of ClearTextInputLayout: empties the field, then tells the layout's ClearClickListener. */
class ClearButtonClickListener(private val layout: ClearTextInputLayout, private val editText: EditText) : View.OnClickListener {
    override fun onClick(v: View) {
        editText.setText("")
        layout.clickListener?.onClick(v)
    }
}
