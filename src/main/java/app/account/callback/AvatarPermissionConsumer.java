/*
 * RxJava consumer for a permission result on the profile edit screen. When the emitted Boolean is
 * true, it builds and shows the photo source dialog with clicks routed to PhotoSwitchListener.
 * When it is false, nothing is shown.
 */
package app.account.callback;

import com.sydenex.owner.view.account.activity.EditProfileActivity;
import com.sydenex.view.dialog.SwitchPhotoDialog;

import io.reactivex.rxjava3.functions.Consumer;

public final class AvatarPermissionConsumer implements Consumer {

    public final EditProfileActivity activity;

    public AvatarPermissionConsumer(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        EditProfileActivity editProfileActivity = this.activity;
        // The item is cast to Boolean and then unboxed, so a null or non-Boolean item throws.
        Boolean bool = (Boolean) o;
        if (bool.booleanValue()) {
            SwitchPhotoDialog.SwitchPhotoDialogBuilder switchPhotoDialogBuilder = SwitchPhotoDialog.createBuilder(editProfileActivity);
            switchPhotoDialogBuilder.setClickListener(new PhotoSwitchListener(editProfileActivity));
            switchPhotoDialogBuilder.show();
        }
    }
}
