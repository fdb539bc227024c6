/*
 * Shows the refund reason picker when reasons are already loaded. Otherwise it asks the activity
 * to load them first.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.RefundAfterSalesEditActivity;

import java.util.Collection;

public final class RefundEditReloadClick implements View.OnClickListener {
    public final RefundAfterSalesEditActivity activity;

    public RefundEditReloadClick(RefundAfterSalesEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Collection<?> reasons = activity.reasonList;
        // A null list and an empty list are treated alike, so after a failed or empty load each
        // click starts another fetch.
        if (reasons == null || reasons.isEmpty()) {
            // No reasons loaded yet: fetch them first
            activity.loadRefundReasons(true);
        } else {
            activity.showReasonPicker(activity.reasonList);
        }
    }
}
