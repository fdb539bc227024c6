/*
 * Closes the filter popup and reloads the sign-in list without clearing any filter selections.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.OrderSignInListActivity;
import com.sydenex.view.widget.popupwindow.MaskerPopupWindow;

public final class SignInPopupCancelClickListener implements View.OnClickListener {

    public final OrderSignInListActivity activity;

    public SignInPopupCancelClickListener(OrderSignInListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        MaskerPopupWindow maskerPopupWindow = activity.filterPopup;
        if (maskerPopupWindow != null) {
            maskerPopupWindow.dismiss();
        }
        // Resetting pageIndex to 1 before fetchData makes the reload start from the first page.
        activity.pageIndex = 1;
        activity.fetchData();
    }
}
