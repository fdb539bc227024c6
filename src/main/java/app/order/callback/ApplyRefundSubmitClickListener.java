package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyRefundSubmitClickListener implements View.OnClickListener {

    public final ApplyRefundAfterSalesActivity activity;

    public ApplyRefundSubmitClickListener(ApplyRefundAfterSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ApplyRefundAfterSalesActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.refundReasons.isEmpty()) {
            this$0.showReasonPicker();
        } else {
            this$0.loadRefundReasons(true);
        }
    }
}
