/*
 * Opens the write-review screen for one order on click, passing the adapter's context, the order's
 * id and the adapter's commentEnabled flag.
 */
package app.order.node;

import android.content.Context;
import android.view.View;

import com.sydenex.owner.view.order.activity.OrderWriteReviewActivity;
import com.sydenex.owner.view.order.adapter.OrderListAdapter;
import com.sydenex.owner.view.order.model.OrderDetailModel;

import kotlin.jvm.internal.Intrinsics;

public final class WriteReviewClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        OrderWriteReviewActivity.Companion companion = OrderWriteReviewActivity.Companion;
        Context context = adapter.getContext();
        String id = item.getId();
        // Throws if the order has no id, so the screen is never started without one.
        Intrinsics.checkNotNullExpressionValue(id, "item.id");
        // commentEnabled is read from the adapter at click time, so a change made after binding is
        // passed on.
        companion.start(context, id, adapter.commentEnabled);
    }

    public final OrderListAdapter adapter;
    public final OrderDetailModel item;

    public WriteReviewClickListener(OrderListAdapter adapter, OrderDetailModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
