/*
 * Re-dispatches an item click to the OrderListAdapter's own item click listener. The arguments it
 * receives are dropped and replaced by the adapter, row view and position captured when this
 * forwarder was built.
 */
package app.order.node;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.order.adapter.OrderListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class OrderListItemClickForwarder implements OnItemClickListener {

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int clickedPosition) {
        // Both arguments are only checked for null and then unused; clickedPosition is also
        // unused, so the outer listener receives the stored position.
        Intrinsics.checkNotNullParameter(baseAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // Looked up on each click; when the adapter has none set, nothing happens.
        OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(adapter, itemView, position);
        }
    }

    /**
     * Captured at construction and passed unchanged to the adapter's item click listener.
     */
    public final OrderListAdapter adapter;
    public final View itemView;
    public final int position;

    public OrderListItemClickForwarder(OrderListAdapter adapter, View itemView, int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }
}
