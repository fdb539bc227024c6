/*
 * On click, asks for camera and storage permissions through the refund activity's photo helper and
 * passes the outcome to a PhotoPermissionConsumer for that same helper.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;

import app.ui.permission.ImagePicker;
import app.ui.permission.PhotoPermissionConsumer;
import app.network.LifecycleScopes;

public final class ApplyRefundPermissionClickListener implements View.OnClickListener {

    public final ApplyRefundAfterSalesActivity activity;

    public ApplyRefundPermissionClickListener(ApplyRefundAfterSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Camera and storage access are needed before photos can be picked.
        ImagePicker photoHelper = activity.photoHelper;
        // The request is tied to the helper's activity through LifecycleScopes.autoDispose rather
        // than left running on its own.
        photoHelper.permissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .to(LifecycleScopes.autoDispose(photoHelper.activity))
                .subscribe(new PhotoPermissionConsumer(photoHelper));
    }
}
