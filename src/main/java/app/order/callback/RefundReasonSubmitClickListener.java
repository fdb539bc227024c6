/*
 * Passes the picker's submit-view click straight to the refund activity's OptionsPickerView, which
 * handles it as a click on its own button.
 */
package app.order.callback;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;
import com.sydenex.owner.view.order.model.RefundReason;

public final class RefundReasonSubmitClickListener implements View.OnClickListener {

    public final ApplyRefundAfterSalesActivity activity;

    public RefundReasonSubmitClickListener(ApplyRefundAfterSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OptionsPickerView<RefundReason> optionPicker = activity.optionPicker;
        if (optionPicker != null) {
            // The forwarded view is the one RefundReasonViewBinder tagged "submit"; if no picker
            // has been built yet, the click is dropped.
            optionPicker.onClick(view);
        }
    }
}
