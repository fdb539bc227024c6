/*
 * Forwards each click to the order detail activity's refresh(). It keeps no state of its own, and
 * any reloading is left to the activity.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.OrderDetailActivity;

public final class OrderDetailRefreshClick implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderDetailRefreshClick(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refresh();
    }
}
