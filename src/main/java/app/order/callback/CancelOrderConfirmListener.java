package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.OrderDetailActivity;
import com.sydenex.view.dialog.PromptDialog;

/** 订单详情：确认后取消订单 */
public final class CancelOrderConfirmListener implements PromptDialog.PromptDialogClickListener {
    public final OrderDetailActivity activity;

    public CancelOrderConfirmListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCancelClick(View view) {
        return false;
    }

    @Override
    public boolean onConfirmClick(View view) {
        if (activity.payHelper != null) {
            activity.payHelper.cancelOrder(activity.orderId);
        }
        return false;
    }
}
