package app.order.callback;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;
import com.sydenex.owner.view.order.model.RefundReason;

import kotlin.jvm.internal.Intrinsics;

public final class RefundReasonSubmitClickListener implements View.OnClickListener {

    public final ApplyRefundAfterSalesActivity activity;

    public RefundReasonSubmitClickListener(ApplyRefundAfterSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ApplyRefundAfterSalesActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OptionsPickerView<RefundReason> optionPicker = this$0.optionPicker;
        if (optionPicker != null) {
            optionPicker.onClick(view);
        }
    }
}
