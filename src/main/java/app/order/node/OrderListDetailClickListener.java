/*
 * Hands the bound order to onViewDetail on the OrderListAdapter's action listener when clicked,
 * doing nothing if none is set.
 */
package app.order.node;

import android.view.View;

import com.sydenex.owner.view.order.adapter.OrderListAdapter;
import com.sydenex.owner.view.order.model.OrderDetailModel;

public final class OrderListDetailClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The adapter field is read at click time, so the current listener always receives the
        // event.
        OrderListAdapter.OrderActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onViewDetail(item);
        }
    }

    public final OrderListAdapter adapter;
    public final OrderDetailModel item;

    public OrderListDetailClickListener(OrderListAdapter adapter, OrderDetailModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
