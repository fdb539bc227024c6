/*
 * Passes a click on to the activity's refund reason picker by calling the picker's onClick with
 * the same view, so the picker handles it as if its own button were pressed. A click before the
 * picker exists is dropped.
 */
package app.order.callback;

import android.view.View;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.sydenex.owner.view.order.activity.RefundAfterSalesEditActivity;
import com.sydenex.owner.view.order.model.RefundReason;

public final class RefundReasonClick implements View.OnClickListener {
    public final RefundAfterSalesEditActivity activity;

    public RefundReasonClick(RefundAfterSalesEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OptionsPickerView<RefundReason> picker = activity.reasonPicker;
        if (picker != null) {
            picker.onClick(v);
        }
    }
}
