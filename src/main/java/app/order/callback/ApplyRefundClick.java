/*
 * Opens the refund and after-sales application screen from the order detail screen, passing the
 * activity's current order id under the "ORDER_ID" extra.
 */
package app.order.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;
import com.sydenex.owner.view.order.activity.OrderDetailActivity;

public final class ApplyRefundClick implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public ApplyRefundClick(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = activity.context;
        // The id is read at click time, so the screen gets whatever order the activity holds now,
        // not one captured when the listener was built.
        String orderId = activity.orderId;
        Intent intent = new Intent(context, ApplyRefundAfterSalesActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        context.startActivity(intent);
    }
}
