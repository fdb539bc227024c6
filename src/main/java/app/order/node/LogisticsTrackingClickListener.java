package app.order.node;

import android.view.View;

import com.sydenex.owner.view.order.activity.LogisticsTrackingInfoActivity;
import com.sydenex.owner.view.order.adapter.OrderListAdapter;
import com.sydenex.owner.view.order.model.OrderDetailModel;

import kotlin.jvm.internal.Intrinsics;

public final class LogisticsTrackingClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        OrderListAdapter adapter = this.adapter;
        OrderDetailModel item = this.item;
        int itemType = OrderListAdapter.itemType;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        LogisticsTrackingInfoActivity.Companion.start(adapter.getContext(), null, item.getShipInfo());
    }

    public final OrderListAdapter adapter;
    public final OrderDetailModel item;

    public LogisticsTrackingClickListener(OrderListAdapter adapter, OrderDetailModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
