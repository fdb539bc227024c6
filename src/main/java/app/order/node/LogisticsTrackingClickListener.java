/*
 * Opens the logistics tracking screen for one order on click, passing the adapter's context, null
 * as the second argument, and the order's shipping info.
 */
package app.order.node;

import android.view.View;

import com.sydenex.owner.view.order.activity.LogisticsTrackingInfoActivity;
import com.sydenex.owner.view.order.adapter.OrderListAdapter;
import com.sydenex.owner.view.order.model.OrderDetailModel;

public final class LogisticsTrackingClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Shipping info is read from the order when the click happens, not when this listener is
        // built.
        LogisticsTrackingInfoActivity.Companion.start(adapter.getContext(), null, item.getShipInfo());
    }

    public final OrderListAdapter adapter;
    public final OrderDetailModel item;

    public LogisticsTrackingClickListener(OrderListAdapter adapter, OrderDetailModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
