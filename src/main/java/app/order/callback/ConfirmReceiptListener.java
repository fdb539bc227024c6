package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.OrderDetailActivity;
import com.sydenex.view.dialog.PromptDialog;

/** 订单详情：确认后确认收货 */
public final class ConfirmReceiptListener implements PromptDialog.PromptDialogClickListener {
    public final OrderDetailActivity activity;

    public ConfirmReceiptListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCancelClick(View view) {
        return false;
    }

    @Override
    public boolean onConfirmClick(View view) {
        if (activity.payHelper != null) {
            activity.payHelper.confirmReceipt(activity.orderId);
        }
        return false;
    }
}
