/*
 * Reacts to a permission result. When it is granted, it opens the photo source dialog for the
 * picker's activity, with a PhotoCallback wired to that picker; when it is denied, it does
 * nothing.
 */
package app.ui.permission;

import com.sydenex.view.dialog.SwitchPhotoDialog;

import io.reactivex.rxjava3.functions.Consumer;

public final class PhotoPermissionConsumer implements Consumer {
    public final ImagePicker imagePicker;

    public PhotoPermissionConsumer(ImagePicker imagePicker) {
        this.imagePicker = imagePicker;
    }

    @Override
    public final void accept(Object obj) {
        ImagePicker picker = this.imagePicker;
        // A non-Boolean value throws on this cast, and null throws when unboxed below, so upstream
        // must emit Boolean values.
        Boolean granted = (Boolean) obj;
        if (granted) {
            SwitchPhotoDialog.SwitchPhotoDialogBuilder builder = SwitchPhotoDialog.createBuilder(picker.activity);
            builder.setClickListener(new PhotoCallback(picker));
            builder.show();
        }
    }
}
