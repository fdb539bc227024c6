/*
 * Click listener that dismisses the captured PopupWindow whenever the view it is attached to is
 * clicked.
 */
package app.ui.popup;

import android.view.View;
import android.widget.PopupWindow;

import com.qiyukf.uikit.session.activity.WatchVideoActivity;

public final class PopupDismissListener implements View.OnClickListener {
    /**
     * Popup captured at construction; every click dismisses this same window, and dismissing an
     * already closed popup is left to PopupWindow.
     */
    public final PopupWindow val$popup;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reads a static field of WatchVideoActivity, which initializes that class
        String extraData = WatchVideoActivity.INTENT_EXTRA_DATA;
        this.val$popup.dismiss();
    }

    public PopupDismissListener(PopupWindow popupWindow) {
        this.val$popup = popupWindow;
    }
}
