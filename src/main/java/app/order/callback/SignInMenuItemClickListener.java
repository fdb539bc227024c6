package app.order.callback;

import android.view.MenuItem;
import android.view.View;

import com.sydenex.owner.view.order.activity.OrderSignInListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SignInMenuItemClickListener implements View.OnClickListener {

    public final OrderSignInListActivity activity;
    public final MenuItem menuItem;

    public SignInMenuItemClickListener(OrderSignInListActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View view) {
        OrderSignInListActivity this$0 = activity;
        MenuItem menuItem = this.menuItem;
        int i = OrderSignInListActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "$it");
        this$0.onOptionsItemSelected(menuItem);
    }
}
