/*
 * Opens the refund and after-sales screen for one order when its view is clicked, passing the
 * adapter's context and that order's id to ApplyRefundAfterSalesActivity.start.
 */
package app.order.node;

import android.content.Context;
import android.view.View;

import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;
import com.sydenex.owner.view.order.adapter.OrderListAdapter;
import com.sydenex.owner.view.order.model.OrderDetailModel;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyRefundClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Context context = adapter.getContext();
        String id = item.getId();
        // Throws at once if the order has no id, so the screen is never started with a null id.
        Intrinsics.checkNotNullExpressionValue(id, "item.id");
        ApplyRefundAfterSalesActivity.start(context, id);
    }

    /**
     * The adapter only supplies the context; the order supplies the id that is read on each click.
     */
    public final OrderListAdapter adapter;
    public final OrderDetailModel item;

    public ApplyRefundClickListener(OrderListAdapter adapter, OrderDetailModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
