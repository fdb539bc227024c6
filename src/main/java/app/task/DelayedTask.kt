package app.task

/**
 * A task for com.sydenex.timer.TaskTimer: after each run it is posted again every [timeMillis]
 * (0 = once); retryCount 3 stops it.
 */
abstract class DelayedTask : Runnable {
    @JvmField
    var retryCount: Int = 0

    @JvmField
    var timeMillis: Long = 0
}
