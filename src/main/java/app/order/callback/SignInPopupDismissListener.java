/*
 * When the filter popup closes, marks no filter tab as selected and refreshes the tab states.
 */
package app.order.callback;

import android.widget.PopupWindow;

import com.sydenex.owner.view.order.activity.OrderSignInListActivity;

public final class SignInPopupDismissListener implements PopupWindow.OnDismissListener {

    public final OrderSignInListActivity activity;

    public SignInPopupDismissListener(OrderSignInListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // The value -1 matches none of the tab cases 0 to 3 handled by SignInSortClickListener.
        activity.selectedTab = -1;
        activity.updateTabStates();
    }
}
