/*
 * Opens the write-review screen for the current order, with is_service_order set to false and the
 * order id under "ORDER_ID", the same key the refund screen reads.
 */
package app.order.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sydenex.owner.view.order.activity.OrderDetailActivity;
import com.sydenex.owner.view.order.activity.OrderWriteReviewActivity;

public final class OrderReviewClick implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderReviewClick(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = activity.context;
        // The order id is read at click time and passed on unchanged, even when it is null or
        // empty.
        String orderId = activity.orderId;
        Intent intent = new Intent(context, OrderWriteReviewActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("is_service_order", false);
        context.startActivity(intent);
    }
}
