/*
 * Receives the option picked in the refund reason picker. It stores the matching reason on the
 * activity as selectedReason and shows that reason's text in etRefundReason.
 */
package app.order.callback;

import android.view.View;
import android.widget.EditText;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.sydenex.owner.R;
import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;

import app.log.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class RefundReasonPickListener implements OnOptionsSelectListener {

    public final ApplyRefundAfterSalesActivity activity;

    public RefundReasonPickListener(ApplyRefundAfterSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionsSelect(int options, int option2, int option3, View v) {
        // Only the first column index is used, and it indexes refundReasons directly, so it must
        // be within that list's bounds. A null or empty list makes the pick a no-op.
        if (!(activity.refundReasons == null || activity.refundReasons.isEmpty())) {
            activity.selectedReason = activity.refundReasons.get(options);
            EditText etRefundReason = (EditText) activity.findViewById(R.id.etRefundReason);
            if (etRefundReason != null) {
                // A null selectedReason clears the field's text.
                etRefundReason.setText(activity.selectedReason == null
                    ? null : activity.selectedReason.getReason_val());
            }

            // stringPlus turns a null reason text into "null" in the log line.
            Logger.debug(Intrinsics.stringPlus(
                "你选中了",
                activity.selectedReason == null ? null : activity.selectedReason.getReason_val()
            ));
        }
    }
}
