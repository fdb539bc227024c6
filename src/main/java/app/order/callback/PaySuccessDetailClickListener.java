/*
 * Opens the order detail screen for the order that was just paid, then closes the pay success
 * screen.
 */
package app.order.callback;

import android.os.Bundle;
import android.view.View;

import com.sydenex.owner.view.order.activity.OrderDetailActivity;
import com.sydenex.owner.view.order.activity.PaySuccessActivity;

public final class PaySuccessDetailClickListener implements View.OnClickListener {

    public final PaySuccessActivity activity;

    public PaySuccessDetailClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaySuccessActivity activity = this.activity;
        Bundle args = new Bundle();
        args.putString("ORDER_ID", activity.orderId);
        // Both values come from the pay success activity. Finishing afterwards removes that screen
        // from the back stack, so back from the detail screen does not return to it.
        args.putString("ORDER_SN", activity.orderSn);
        activity.launchActivity(OrderDetailActivity.class, args);
        activity.finish();
    }
}
