/*
 * Shows a fixed toast message in the order detail activity on every click. It starts no screen and
 * changes no state.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.OrderDetailActivity;

import app.toast.AppToast;

public final class UnderDevelopmentClick implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public UnderDevelopmentClick(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppToast.Companion.show(activity, "\u6b63\u5728\u5f00\u53d1\u4e2d...");
    }
}
