/*
 * Sets up the custom layout of the refund-reason picker. It labels and tags the submit view, then
 * tags and hides the cancel view. Each view's clicks are routed through listeners that forward
 * them to the activity's picker.
 */
package app.order.callback;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.sydenex.owner.R;
import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;

import app.util.StringUtils;

public final class RefundReasonViewBinder implements CustomListener {

    public final ApplyRefundAfterSalesActivity activity;

    public RefundReasonViewBinder(ApplyRefundAfterSalesActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void customLayout(View view) {
        // With a null view both lookups give null, so no text, tags or listeners are set.
        TextView textView = view == null ? null : (TextView) view.findViewById(R.id.submitView);
        if (textView != null) {
            textView.setText("完成");
        }
        if (textView != null) {
            textView.setTag("submit");
        }
        View findViewById = view == null ? null : view.findViewById(R.id.pickerCancelView);
        if (findViewById != null) {
            findViewById.setTag("cancel");
        }
        // The cancel view still gets its tag and listener even though it is hidden here.
        StringUtils.setViewVisible(findViewById, false);
        if (textView != null) {
            textView.setOnClickListener(new RefundReasonSubmitClickListener(activity));
        }
        if (findViewById != null) {
            findViewById.setOnClickListener(new RefundReasonCancelClickListener(activity));
        }
    }
}
