/*
 * Asks the user to confirm through a prompt dialog and passes the confirm action to
 * DeleteOrderConfirmListener with the same activity. Clicks while the order id is empty are
 * ignored.
 */
package app.order.callback;

import android.content.Context;
import android.view.View;

import com.sydenex.owner.view.order.activity.OrderDetailActivity;
import com.sydenex.view.dialog.PromptDialog;

import app.util.StringUtils;

public final class OrderDeleteClick implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderDeleteClick(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isNotEmpty(activity.orderId)) {
            Context context = activity.context;
            PromptDialog.PromptDialogBuilder builder = PromptDialog.createBuilder(context);
            // The message field must be set before show(), which builds the dialog from the
            // builder's current state.
            builder.message = "\u662f\u5426\u5220\u9664\u8ba2\u5355\uff1f";
            builder.setClickListener(new DeleteOrderConfirmListener(activity));
            builder.show();
        }
    }
}
