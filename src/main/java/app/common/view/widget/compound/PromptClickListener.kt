package app.common.view.widget.compound

import android.view.View
import android.widget.TextView
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout

/** Click on the "send code" prompt: hands it to the layout's TextViewClickCallback. */
class PromptClickListener(private val layout: VerifyCodeTextInputLayout) : View.OnClickListener {
    override fun onClick(v: View) {
        layout.clickListener?.onSendCodeClick(v as TextView)
    }
}
