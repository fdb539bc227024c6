/*
 * Bridges a Glide CustomTarget of the given size to an optional ImageLoaderListener; with a null
 * listener every callback does nothing.
 */
package app.ui.imageload

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.ImageLoaderListener

class ListenerTarget(val listener: ImageLoaderListener?, width: Int, height: Int) : CustomTarget<Bitmap?>(width, height) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        listener?.onLoadComplete(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        listener?.onLoadFailed(Exception("Failure"))
    }

    /**
     * Glide clears a target when its request is cancelled or its lifecycle ends, and that is
     * reported to the listener as a failure with the message "Cancel".
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        listener?.onLoadFailed(Exception("Cancel"))
    }
}
