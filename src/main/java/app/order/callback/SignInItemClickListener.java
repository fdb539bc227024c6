/*
 * Opens the sign-in detail screen for the tapped row of the sign-in list, passing the row's id as
 * the order_id extra.
 */
package app.order.callback;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.order.activity.OrderSignInDetailListActivity;
import com.sydenex.owner.view.order.activity.OrderSignInListActivity;
import com.sydenex.owner.view.order.adapter.SiteLiveListAdapter;
import com.sydenex.owner.view.order.model.SiteLiveModel;

import kotlin.jvm.internal.Intrinsics;

public final class SignInItemClickListener implements OnItemClickListener {

    public final OrderSignInListActivity activity;

    public SignInItemClickListener(OrderSignInListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // The activity's adapter must be a SiteLiveListAdapter or the cast throws; a null item at
        // that position ends the click without navigating.
        SiteLiveModel siteLiveModel = (SiteLiveModel) ((SiteLiveListAdapter) activity.adapter).getItem(position);
        if (siteLiveModel == null) {
            return;
        }
        String id = siteLiveModel.getId();
        // A missing id is replaced by an empty string, so the order_id extra is never null.
        if (id == null) {
            id = "";
        }
        Intrinsics.checkNotNullParameter(id, "orderId");
        Intent intent = new Intent(activity, OrderSignInDetailListActivity.class);
        intent.putExtra("order_id", id);
        activity.startActivity(intent);
    }
}
