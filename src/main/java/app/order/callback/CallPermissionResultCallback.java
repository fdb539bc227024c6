/*
 * Receives the outcome of the call-phone permission request. When it is granted, it opens the
 * dialer with the service hotline number. When it is denied, nothing happens and the user sees no
 * message.
 */
package app.order.callback;

import android.content.Intent;
import android.net.Uri;

import com.sydenex.owner.R;
import com.sydenex.owner.view.order.activity.OrderGuaranteeDrawingActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class CallPermissionResultCallback implements Consumer<Boolean> {
    public final OrderGuaranteeDrawingActivity activity;

    public CallPermissionResultCallback(OrderGuaranteeDrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            // Service hotline number from the string resources
            String phone = activity.getString(R.string.service_phone);
            // ACTION_DIAL only puts the number into the dialer and the user still has to press
            // call. The "tel:" scheme makes the rest of the URI read as the number.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        }
    }
}
