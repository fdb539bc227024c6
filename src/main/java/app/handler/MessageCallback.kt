/*
 * Handler.Callback restated with a non-null Message for Kotlin implementers.
 */
package app.handler

import android.os.Handler
import android.os.Message

interface MessageCallback : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean
}
