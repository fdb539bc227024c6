/*
 * Finishes PhotosPreviewActivity when clicked, ending the preview just as
 * PhotosPreviewBackListener does.
 */
package app.product.cart;

import android.view.View;

import com.sydenex.owner.view.product.activity.PhotosPreviewActivity;

public final class PhotosPreviewCloseListener implements View.OnClickListener {
    
    public final PhotosPreviewActivity activity;

    public PhotosPreviewCloseListener(PhotosPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
