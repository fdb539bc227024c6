package app.order.callback;

import android.view.View;
import android.widget.EditText;

import com.sydenex.owner.R;
import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;

import app.log.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class RefundReasonPickListener implements f.b.a.c.c {

    public final ApplyRefundAfterSalesActivity activity;

    public RefundReasonPickListener(ApplyRefundAfterSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int options, int option2, int option3, View v) {
        ApplyRefundAfterSalesActivity activity = this.activity;
        int defaultIndex = ApplyRefundAfterSalesActivity.DEFAULT_INDEX;
        if (!(activity.refundReasons == null || activity.refundReasons.isEmpty())) {
            activity.selectedReason = activity.refundReasons.get(options);
            EditText etRefundReason = (EditText) activity.findViewById(R.id.etRefundReason);
            if (etRefundReason != null) {
                etRefundReason.setText(activity.selectedReason == null
                    ? null : activity.selectedReason.getReasonVal());
            }

            Logger.debug(Intrinsics.stringPlus(
                "你选中了",
                activity.selectedReason == null ? null : activity.selectedReason.getReasonVal()
            ));
        }
    }
}
