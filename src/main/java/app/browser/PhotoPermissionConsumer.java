/*
 * After camera or photo permission is granted, opens the photo source dialog on the host's
 * activity. The user's choice goes back to the same host. Denial does nothing.
 */
package app.browser;

import androidx.fragment.app.FragmentActivity;

import com.sydenex.view.dialog.SwitchPhotoDialog;

import io.reactivex.rxjava3.functions.Consumer;

public final class PhotoPermissionConsumer implements Consumer<Boolean> {
    public final FileChooserChromeClient host;


    public PhotoPermissionConsumer(FileChooserChromeClient host) {
        this.host = host;
    }

    @Override
    public void accept(Boolean aBoolean) {
        if (aBoolean) {
            FragmentActivity activity = host.activity;
            SwitchPhotoDialog.SwitchPhotoDialogBuilder builder = SwitchPhotoDialog.Companion.createBuilder(activity);
            // The host is passed on so the selection reaches the file chooser that asked for it.
            builder.setClickListener(new ImageChooserClickListener(host));
            builder.show();
        }
    }
}
