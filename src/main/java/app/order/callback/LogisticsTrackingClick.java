/*
 * Opens the logistics tracking screen and hands it the shipping info from the order detail given
 * at construction. A later change to the activity's detail is not seen by this listener.
 */
package app.order.callback;

import android.content.Intent;
import android.view.View;

import com.sydenex.owner.view.order.activity.LogisticsTrackingInfoActivity;
import com.sydenex.owner.view.order.activity.OrderDetailActivity;
import com.sydenex.owner.view.order.model.OrderDetailModel;
import com.sydenex.owner.view.order.model.ShopInfo;

public final class LogisticsTrackingClick implements View.OnClickListener  {
    public final OrderDetailActivity activity;
    public final OrderDetailModel detail;

    public LogisticsTrackingClick(OrderDetailActivity activity, OrderDetailModel detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // A null detail gives a null shipping-info extra rather than an exception, so the tracking
        // screen still opens, just without info.
        ShopInfo info = detail == null ? null : detail.getShipInfo();
        Intent intent = new Intent(activity, LogisticsTrackingInfoActivity.class);
        // The tracking number extra is always null. The cast selects the String overload of
        // putExtra, which a bare null literal would leave ambiguous.
        intent.putExtra("TRACKING_NO", (String) null);
        intent.putExtra("TRACKING_INFO", info);
        activity.startActivity(intent);
    }
}
