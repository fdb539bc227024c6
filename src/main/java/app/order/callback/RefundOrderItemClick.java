/*
 * Opens the refund detail screen for a tapped row in the refund and after-sales order list,
 * passing that row's id as "ORDER_ID". The row is found in the activity's adapter rather than
 * through the callback's adapter parameter.
 */
package app.order.callback;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.order.activity.RefundAfterSalesOrdersActivity;
import com.sydenex.owner.view.order.activity.RefundDetailActivity;
import com.sydenex.owner.view.order.adapter.RefundAfterSalesAdapter;
import com.sydenex.owner.view.order.model.OrderDetailModel;

public final class RefundOrderItemClick implements OnItemClickListener {
    public final RefundAfterSalesOrdersActivity activity;

    public RefundOrderItemClick(RefundAfterSalesOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The activity's adapter is cast to RefundAfterSalesAdapter and the item to
        // OrderDetailModel, so any other type there throws ClassCastException on tap. A null item
        // opens nothing.
        OrderDetailModel item = (OrderDetailModel) ((RefundAfterSalesAdapter) activity.adapter).getItem(position);
        if (item != null) {
            String orderId = item.getId();
            Intent intent = new Intent(activity, RefundDetailActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            activity.startActivity(intent);
        }
    }
}
