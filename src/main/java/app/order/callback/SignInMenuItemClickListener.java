/*
 * Lets a custom view act as its menu item: clicks are sent to the activity's onOptionsItemSelected
 * with the stored item, so both paths share one handler.
 */
package app.order.callback;

import android.view.MenuItem;
import android.view.View;

import com.sydenex.owner.view.order.activity.OrderSignInListActivity;

public final class SignInMenuItemClickListener implements View.OnClickListener {

    public final OrderSignInListActivity activity;
    public final MenuItem menuItem;

    public SignInMenuItemClickListener(OrderSignInListActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View view) {
        activity.onOptionsItemSelected(menuItem);
    }
}
