/*
 * Sends this button on the pay success screen straight to the activity's handleBackPress; the
 * listener adds no logic of its own.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.PaySuccessActivity;

public final class PaySuccessRetryClickListener implements View.OnClickListener {

    public final PaySuccessActivity activity;

    public PaySuccessRetryClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaySuccessActivity activity = this.activity;
        activity.handleBackPress();
    }
}
