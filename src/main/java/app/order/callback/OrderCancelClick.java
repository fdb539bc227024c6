/*
 * On click, it shows a prompt dialog with a fixed message and gives its confirm action to
 * CancelOrderConfirmListener, which holds the same activity. When the activity's order id is
 * empty, the click does nothing.
 */
package app.order.callback;

import android.content.Context;
import android.view.View;

import com.sydenex.owner.view.order.activity.OrderDetailActivity;
import com.sydenex.view.dialog.PromptDialog;

import app.util.StringUtils;

public final class OrderCancelClick implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderCancelClick(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no order id there is nothing to act on, so the click is dropped silently and no
        // dialog appears.
        if (StringUtils.isNotEmpty(activity.orderId)) {
            Context context = activity.context;
            PromptDialog.PromptDialogBuilder builder = PromptDialog.createBuilder(context);
            // The message is set as a field on the builder before show(), and the text is fixed in
            // code rather than taken from resources.
            builder.message = "\u662f\u5426\u53d6\u6d88\u8ba2\u5355\uff1f";
            builder.setClickListener(new CancelOrderConfirmListener(activity));
            builder.show();
        }
    }
}
