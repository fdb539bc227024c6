/*
 * On the refund detail screen, it asks for confirmation in a prompt dialog and passes the confirm
 * action to CancelOrderDialogListener together with the order id. When the id is empty, no dialog
 * is shown.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.RefundDetailActivity;
import com.sydenex.view.dialog.PromptDialog;

import app.util.StringUtils;
import app.ui.order.CancelOrderDialogListener;

public final class RefundCancelClick implements View.OnClickListener {
    public final RefundDetailActivity activity;

    public RefundCancelClick(RefundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The id is read once and given to the listener, so the listener acts on the id current at
        // click time even if the activity's field changes later.
        String orderId = activity.orderId;
        if (StringUtils.isNotEmpty(orderId)) {
            // Here the activity itself serves as the dialog context, unlike the order detail
            // handlers, which use a stored context field.
            PromptDialog.PromptDialogBuilder builder = PromptDialog.createBuilder(activity);
            builder.message = "\u662f\u5426\u64a4\u9500/\u552e\u540e\uff1f";
            builder.setClickListener(new CancelOrderDialogListener(activity, orderId));
            builder.show();
        }
    }
}
