/*
 * Closes the sign-in detail screen when its back icon is clicked.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.R;
import com.sydenex.owner.view.order.activity.OrderSignInDetailListActivity;


public final class OrderSignInDetailCloseListener implements View.OnClickListener {

    public final OrderSignInDetailListActivity activity;

    public OrderSignInDetailCloseListener(OrderSignInDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null view yields a null id, and any id other than iv_back is ignored, so other views
        // can share this listener without closing the screen.
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        if (valueOf != null && valueOf.intValue() == R.id.iv_back) {
            activity.finish();
        }
    }
}
