/*
 * Action callback that, when run, makes the refund activity recompute its submit state; it holds
 * no state besides the activity reference.
 */
package app.order.callback;

import app.listener.ActionCallback;

import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;

public final class ApplyRefundFinishCallback implements ActionCallback {

    public final ApplyRefundAfterSalesActivity activity;

    public ApplyRefundFinishCallback(ApplyRefundAfterSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateSubmitState();
    }
}
