/*
 * Handler bound to the main looper that handles messages by passing them to a weakly held
 * callback, so once the callback is collected they are silently dropped.
 */
package app.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * 安全的Handler
 * 消息接收者使用弱引用包装
 */
class SafeHandler(
        callback: Handler.Callback
) : Handler(
        Looper.getMainLooper()
) {
    @JvmField
    val callbackRef: WeakReference<Handler.Callback> = WeakReference(callback)

    override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
        }

    override fun handleMessage(msg: Message) {
        callbackRef.get()?.handleMessage(msg)
    }

}
