package app.chat

import android.content.Context
import app.ui.imageload.GlideImageLoader
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.sydenex.owner.view.messages.MsgUnicornGifImageLoader

/** The customer-service (Qiyu) set-up: started once the user agreed to the privacy agreement. */
object ChatServiceConfig {
    /** The app key of the customer-service account. */
    const val APP_KEY = "owner-service"

    @JvmField
    val instance = this

    fun initService(context: Context) {
        val options = YSFOptions()
        options.gifImageLoader = MsgUnicornGifImageLoader(context)
        Unicorn.init(context, APP_KEY, options, GlideImageLoader(context))
    }
}
