/*
 * Forwards a message to StringUtils.showMessage only when the caller's flag is true.
 */
package app.ui.permission

import app.util.StringUtils

object ToastHelper {
    fun showToast(show: Boolean, msg: String) {
        if (show) {
            StringUtils.showMessage(this, msg)
        }
    }
}
