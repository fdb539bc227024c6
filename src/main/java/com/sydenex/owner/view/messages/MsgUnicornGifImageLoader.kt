/*
 * Loads GIFs for the Unicorn customer-service SDK into an ImageView through Glide, with a
 * placeholder and an error image. Any call with a null url, token or view is ignored.
 */
package com.sydenex.owner.view.messages

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.qiyukf.unicorn.api.UnicornGifImageLoader
import com.sydenex.owner.R

/*
 *@description: gif图片加载器
 */
class MsgUnicornGifImageLoader(private val context: Context) : UnicornGifImageLoader {
    override fun loadGifImage(url: String?, imageView: ImageView?, drawableToken: String?) {
        if (url == null || drawableToken == null || imageView == null) {
            return
        }

        Glide.with(context).load(url)
            .placeholder(R.mipmap.image_default)
            .error(R.drawable.image_default)
            .into(imageView)
    }
}
