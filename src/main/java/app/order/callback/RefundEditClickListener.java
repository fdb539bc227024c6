/*
 * Forwards a click to the activity's reasonPicker listener, passing the same view.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.RefundAfterSalesEditActivity;

public final class RefundEditClickListener implements View.OnClickListener {
    public RefundEditClickListener(RefundAfterSalesEditActivity activity) {
        this.activity = activity;
    }

    public final RefundAfterSalesEditActivity activity;

    @Override
    public final void onClick(View view) {
        RefundAfterSalesEditActivity activity = this.activity;
        // While reasonPicker is null, the click does nothing.
        if (activity.reasonPicker != null) {
            activity.reasonPicker.onClick(view);
        }
    }
}
