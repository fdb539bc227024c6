/*
 * Wires the submit and cancel buttons in the refund reason picker's custom layout. Submit goes to
 * RefundReasonClick, which forwards the click to the picker, and cancel goes to
 * RefundEditClickListener. A null layout view or a button missing from the layout is skipped, so
 * the method never throws on either.
 */
package app.order.callback;

import android.view.View;
import com.bigkoo.pickerview.listener.CustomListener;

import com.sydenex.owner.R;
import com.sydenex.owner.view.order.activity.RefundAfterSalesEditActivity;

public final class RefundDialogViewBinder implements CustomListener {
    public final RefundAfterSalesEditActivity activity;

    public RefundDialogViewBinder(RefundAfterSalesEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View view) {
        View cancel = null;
        View submit;
        if (view == null) {
            submit = null;
        } else {
            submit = view.findViewById(R.id.btnSubmit);
        }
        // The picker's click handler tells the buttons apart by these tags
        if (submit != null) {
            submit.setTag("submit");
        }
        if (view != null) {
            cancel = view.findViewById(R.id.btnCancel);
        }
        if (cancel != null) {
            cancel.setTag("cancel");
        }
        if (submit != null) {
            // Each button gets a new listener that holds the activity. The submit listener passes
            // the clicked view itself on to the picker, so the tag set above travels with it.
            submit.setOnClickListener(new RefundReasonClick(activity));
        }
        if (cancel != null) {
            cancel.setOnClickListener(new RefundEditClickListener(activity));
        }
    }
}
