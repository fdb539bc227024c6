/*
 * Opens the refund-reason picker on click, loading the reasons first when none are held yet.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;

public final class ApplyRefundSubmitClickListener implements View.OnClickListener {

    public final ApplyRefundAfterSalesActivity activity;

    public ApplyRefundSubmitClickListener(ApplyRefundAfterSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Reasons that are already loaded are reused; an empty list sends the click to
        // loadRefundReasons with true instead.
        if (!activity.refundReasons.isEmpty()) {
            activity.showReasonPicker();
        } else {
            activity.loadRefundReasons(true);
        }
    }
}
