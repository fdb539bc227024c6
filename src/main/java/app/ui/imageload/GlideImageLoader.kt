/*
 * Adapts Glide to the UnicornImageLoader interface: loadImage fetches a bitmap asynchronously and
 * reports it to the listener through a ListenerTarget, while loadImageSync always returns null.
 */
package app.ui.imageload

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.request.target.Target
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader
import com.bumptech.glide.Glide

class GlideImageLoader(val context: Context) : UnicornImageLoader {
    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
        return null
    }

    override fun loadImage(uri: String?, width: Int, height: Int, listener: ImageLoaderListener) {
        // A null or empty uri is reported to the listener as a NullPointerException rather than
        // thrown.
        if (uri.isNullOrEmpty()) {
            listener.onLoadFailed(NullPointerException("uri is null."))
            return
        }
        // Both sizes must be positive to be used; for example 200x0 loads both dimensions at
        // Target.SIZE_ORIGINAL.
        val w = if (0 < width && 0 < height) width else Target.SIZE_ORIGINAL
        val h = if (0 < width && 0 < height) height else Target.SIZE_ORIGINAL
        val target = ListenerTarget(listener, w, h)
        Glide.with(context).asBitmap().load(uri).into(target)
    }
}
