/*
 * Logs out when the exit dialog's confirm button is clicked. It clears temporary config, posts
 * a logout event, then closes the settings screen.
 */
package app.settings.listener

import android.view.View
import app.event.SignOutEvent
import app.util.StringUtils
import com.sydenex.owner.view.settings.activity.SettingsActivity
import com.sydenex.view.dialog.PromptDialog

class SettingsExitDialogListener(private val activity: SettingsActivity) :
    PromptDialog.PromptDialogClickListener {

    override fun onConfirmClick(view: View): Boolean {
        StringUtils.clearTempConfig()
        activity.postEvent(SignOutEvent())
        // If finishAfterTransition throws any Exception, a plain finish is used instead, so the
        // screen still closes.
        try {
            activity.finishAfterTransition()
        } catch (e: Exception) {
            activity.finish()
        }
        return false
    }
}
