/*
 * After storage permission is granted, shows a list dialog from an array resource. The choice goes
 * to DownloadDialogListener for this image URL. Denial does nothing.
 */
package app.browser;

import androidx.appcompat.app.AlertDialog;

import com.sydenex.owner.R;
import com.sydenex.owner.view.browser.BrowserActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class ImageSaveConsumer implements Consumer<Boolean> {
    public final BrowserActivity activity;
    public final String url;

    public ImageSaveConsumer(BrowserActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void accept(Boolean aBoolean){
        if (aBoolean) {
            // The dialog is built on the activity's context field. Only the first item of the
            // array starts a download.
            new AlertDialog.Builder(activity.context)
                    .setItems(R.array.browser_image_actions, new DownloadDialogListener(activity, url))
                    .create()
                    .show();
        }
    } 
}
