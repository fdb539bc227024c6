package app.common.view.widget.compound

import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout

/** Posted by the countdown each second: shows [text]; when [finished], re-enables the prompt and stops the timer. */
class PromptUpdateRunnable(
    private val finished: Boolean,
    private val layout: VerifyCodeTextInputLayout,
    private val text: CharSequence?
) : Runnable {
    override fun run() {
        if (finished) {
            layout.updatePromptState(true)
            layout.resetTimer()
        } else {
            layout.promptView?.text = text
        }
    }
}
