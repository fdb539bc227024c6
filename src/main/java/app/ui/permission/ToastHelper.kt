package app.ui.permission

import com.sydenex.app.common.StringUtils

object ToastHelper {
    fun showToast(show: Boolean, msg: String) {
        if (show) {
            StringUtils.showMessage(this, msg)
        }
    }
}
