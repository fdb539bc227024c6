package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.RefundAfterSalesEditActivity;
import com.sydenex.owner.view.order.model.RefundReason;

public final class RefundReasonClick implements View.OnClickListener {
    public final RefundAfterSalesEditActivity activity;

    public RefundReasonClick(RefundAfterSalesEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        f.b.a.d.c<RefundReason> picker = activity.reasonPickerView;
        if (picker != null) {
            picker.onClick(v);
        }
    }
}
