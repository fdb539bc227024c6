/*
 * Runs posted Runnables on its own background thread and posts each one again after it runs, so it
 * repeats. A DelayedTask repeats at its own timeMillis and any other Runnable at the shared
 * delayMillis. start2 builds the thread and Handler. onStop runs on the lifecycle's ON_DESTROY and
 * tears them down, so a later start2 builds a fresh pair.
 */
package com.sydenex.timer

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.task.DelayedTask

class TaskTimer(@JvmField var delayMillis: Long) : LifecycleObserver {
    @JvmField
    var handler: Handler? = null
    @JvmField
    var started: Boolean = false
    @JvmField
    var active = true
    @JvmField
    var handlerThread = HandlerThread("LiveRoomTimer")
    @JvmField
    val tasks = SparseArray<Runnable>()

    /**
     * With delayMillis 0, plain Runnables run once and are not posted again.
     */
    constructor() : this(0L)

    /**
     * Sets active even when already started, but a second call creates no second thread or
     * Handler.
     */
    fun start2() {
        active = true
        if (started) {
            return
        }
        started = true
        handlerThread = HandlerThread("LiveRoomTimer")
        handlerThread.start()
        handler = object : Handler(handlerThread.looper) {
            // Messages without a callback are dropped, and nothing runs while active is false.
            // Example: a plain Runnable with delayMillis 1000 reruns every second.
            override fun dispatchMessage(msg: Message) {
                if (!active) {
                    return
                }
                msg.callback?.apply {
                    run()
                    if (this is DelayedTask) {
                        // Once retryCount reaches 3, the task is not posted again.
                        if (retryCount == 3) {
                            return
                        }
                        // a task without its own interval runs only once
                        if (timeMillis == 0L) {
                            retryCount = 2
                            return
                        }
                        postDelayed(this, timeMillis)
                    } else {
                        if (delayMillis > 0) {
                            postDelayed(this, delayMillis)
                        }
                    }

                }
            }
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onStop() {
        tasks.clear()
        // Pending posts are removed before the thread quits, so no task is posted again.
        handler?.removeCallbacksAndMessages(null)
        handlerThread.apply {
            quit()
            try {
                interrupt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        active = false
        started = false
    }

}
