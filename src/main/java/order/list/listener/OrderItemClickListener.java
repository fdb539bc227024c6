/*
 * Opens an order from the order list, unless the fragment is in edit mode. The order's status
 * string is parsed into OrderStatus, and its ordinal picks the screen. Ordinals 5, 8 and 9 open
 * RefundDetailActivity with the order id; every other status opens OrderDetailActivity with
 * ORDER_ID and ORDER_SN extras.
 */
package order.list.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.order.activity.OrderDetailActivity;
import com.sydenex.owner.view.order.activity.RefundDetailActivity;
import com.sydenex.owner.view.order.adapter.OrderListAdapter;
import com.sydenex.owner.view.order.fragment.OrderListFragment;
import com.sydenex.owner.view.order.model.OrderDetailModel;
import com.sydenex.owner.view.order.model.OrderStatus;

public final class OrderItemClickListener implements OnItemClickListener {
    public final OrderListFragment fragment;

    public OrderItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // While editMode is set, a tap opens nothing.
        if (!fragment.editMode) {
            OrderDetailModel item = (OrderDetailModel) ((OrderListAdapter) fragment.adapter).getItem(position);
            if (item != null) {
                // Branching on the ordinal ties this choice to the declaration order of
                // OrderStatus: reordering its constants changes which screen opens.
                int ordinal = OrderStatus.parseStatus(item.getOrderStatus()).ordinal();
                if (ordinal != 5 && ordinal != 8 && ordinal != 9) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_ID", item.getId());
                    bundle.putString("ORDER_SN", item.getOrderSn());
                    fragment.startActivity(new Intent(fragment.context, OrderDetailActivity.class).putExtras(bundle));
                } else {
                    // These statuses open the refund detail instead
                    Context context = fragment.context;
                    String id = item.getId();
                    RefundDetailActivity.start(context, id);
                }
            }
        }
    }
}
