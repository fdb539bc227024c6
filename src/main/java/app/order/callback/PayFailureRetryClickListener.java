/*
 * Sends the retry button on the pay failure screen straight to the activity's handleBackPress; the
 * listener adds no logic of its own.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.PayFailureActivity;

public final class PayFailureRetryClickListener implements View.OnClickListener {
    public PayFailureRetryClickListener(PayFailureActivity activity) {
        this.activity = activity;
    }

    public final PayFailureActivity activity;

    @Override
    public final void onClick(View view) {
        PayFailureActivity activity = this.activity;
        activity.handleBackPress();
    }
}
