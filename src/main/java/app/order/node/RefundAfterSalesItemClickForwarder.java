/*
 * Re-dispatches an item click to the RefundAfterSalesAdapter's own item click listener. The
 * adapter, view and position it receives are replaced by the adapter, row view and position stored
 * when this forwarder was built.
 */
package app.order.node;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.order.adapter.RefundAfterSalesAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class RefundAfterSalesItemClickForwarder implements OnItemClickListener {

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int clickedPosition) {
        // Arguments are only null-checked and otherwise unused; clickedPosition is unused too, so
        // the outer listener sees the stored position.
        Intrinsics.checkNotNullParameter(baseAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // Fetched on every click; if the adapter has no item click listener, nothing happens.
        OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(adapter, itemView, position);
        }
    }

    /**
     * Stored at construction and handed unchanged to the adapter's item click listener.
     */
    public final RefundAfterSalesAdapter adapter;
    public final View itemView;
    public final int position;

    public RefundAfterSalesItemClickForwarder(RefundAfterSalesAdapter adapter, View itemView, int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }
}
