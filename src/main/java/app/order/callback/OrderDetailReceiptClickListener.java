/*
 * Asks the user to confirm receipt for the order shown in OrderDetailActivity, and hands the
 * confirm action to ConfirmReceiptListener. Nothing happens while the activity's orderId is empty.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.OrderDetailActivity;
import com.sydenex.view.dialog.PromptDialog;

import app.util.StringUtils;

public final class OrderDetailReceiptClickListener implements View.OnClickListener {
    public OrderDetailReceiptClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public final OrderDetailActivity activity;

    @Override
    public final void onClick(View view) {
        OrderDetailActivity activity = this.activity;
        if (StringUtils.isNotEmpty(activity.orderId)) {
            PromptDialog.PromptDialogBuilder builder = PromptDialog.createBuilder(activity.context);
            // Only the message is set here, so the buttons keep the builder's defaults.
            builder.message = "是否确认收货？";
            builder.setClickListener(new ConfirmReceiptListener(activity));
            builder.show();
        }
    }
}
