/*
 * Once set as an uncaught exception handler, writes the crashing thread's stack trace to a
 * timestamped log file, passes the exception to any previously installed handler, then ends the
 * app. The previous default handler is read when the instance is constructed, so the instance must
 * be built before it replaces the default.
 */
package app.ui.permission

import com.sydenex.BaseApplication
import app.log.Logger
import app.util.isNullOrNullText
import com.sydenex.owner.MainApplication
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.system.exitProcess

class CrashHandler(private val application: MainApplication) : Thread.UncaughtExceptionHandler {
    private var defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    init {
        // Dropping the platform's kill handler keeps it from running at the delegation step below,
        // so exitApp still gets to run afterwards.
        if (defaultHandler?.javaClass?.name ==
                "com.android.internal.os.RuntimeInit\$KillApplicationHandler") {
            defaultHandler = null
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        e.printStackTrace(printWriter)
        val data = writer.toString()
        // A null application instance or an empty path skips the file write, but delegation and
        // exit below still happen.
        val cachePath = BaseApplication.instance?.getCachePath("diskCache", "logCat")
        if (!cachePath.isNullOrEmpty()) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // The timestamp has one-second resolution, so two crashes within the same second get
            // the same name, and the older file is deleted and replaced.
            val fileName = "crash-${simpleDateFormat.format(Date())}.log"
            val file = File(cachePath)
            val f = File(file, fileName)
            if (!data.isNullOrNullText()) {
                if (f.exists()) {
                    f.delete()
                }
                if (f.parentFile?.exists() == false) f.parentFile?.mkdirs()
                try {
                    // Opening with append false truncates the file, and use closes the stream even
                    // if the write throws. Each IO failure is printed and swallowed so the
                    // shutdown steps below still run.
                    FileOutputStream(f, false).use { fOut ->
                        Logger.log("write --> content==$data")
                        val bytes = data.toByteArray(Charset.forName("utf-8"))
                        fOut.write(bytes, 0, bytes.size)
                        fOut.flush()
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e1: UnsupportedEncodingException) {
                    e1.printStackTrace()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }
        }
        defaultHandler?.uncaughtException(t, e)
        e.printStackTrace()
        Logger.log("UncaughtExceptionHandler>>" + e.message)
        application.exitApp()
        // Exit status 10 ends the process after exitApp returns.
        exitProcess(10)
    }
}
