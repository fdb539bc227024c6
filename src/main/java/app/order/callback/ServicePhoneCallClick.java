/*
 * Requests the call-phone permission through the activity's helper and hands the result to
 * CallPermissionResultCallback, which opens the dialer only when the permission is granted.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.OrderGuaranteeDrawingActivity;

import app.network.LifecycleScopes;

import java.util.Arrays;

public final class ServicePhoneCallClick implements View.OnClickListener {
    public final OrderGuaranteeDrawingActivity activity;

    public ServicePhoneCallClick(OrderGuaranteeDrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] permissions = {"android.permission.CALL_PHONE"};
        // The subscription is bound to the activity's lifecycle with autoDispose, so a result that
        // arrives after the screen is gone is not delivered to the callback.
        activity.helper.request(Arrays.copyOf(permissions, 1))
                .to(LifecycleScopes.autoDispose(activity))
                .subscribe(new CallPermissionResultCallback(activity));
    }
}
