/*
 * Forwards a click to onSafeClick only if over 600 ms have passed since the last forwarded click;
 * others are ignored.
 */
package app.listener

import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - this.lastClickTime > 600) {
            this.lastClickTime = currentTime
            onSafeClick(v)
        }
    }

    protected abstract fun onSafeClick(v: View?)

}
