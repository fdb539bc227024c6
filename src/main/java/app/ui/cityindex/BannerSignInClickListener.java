/*
 * Click handler that starts OrderSignInListActivity from the adapter's context, with no extras.
 */
package app.ui.cityindex;

import android.content.Intent;
import android.view.View;

import com.sydenex.owner.view.home.adapter.HomeBannerAdapter;
import com.sydenex.owner.view.order.activity.OrderSignInListActivity;

public final class BannerSignInClickListener implements View.OnClickListener {
    public final HomeBannerAdapter adapter;

    public BannerSignInClickListener(final HomeBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        // The adapter's context both builds the Intent and starts the activity, and a new Intent
        // is made on every click.
        adapter.getContext().startActivity(new Intent(adapter.getContext(), OrderSignInListActivity.class));
    }
}
