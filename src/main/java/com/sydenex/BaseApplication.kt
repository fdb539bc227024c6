/*
 * Gives the process one shared application object and a fixed set of cache paths. onCreate
 * publishes the instance and application context through the companion before anything reads them.
 * It then starts MMKV and the preferences wrapper. Subclasses fill the activities list, and
 * exitApp finishes every activity in it before killing the process. Each cache helper resolves its
 * folder from getDiskCacheRootDirFile.
 */
package com.sydenex

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.annotation.CallSuper
import androidx.multidex.MultiDexApplication
import app.prefs.store.PreferencesWrapper
import app.util.StringUtils
import com.tencent.mmkv.MMKV
import java.io.File

abstract class BaseApplication : MultiDexApplication() {

    companion object {

        /**
         * The application object in the current process.
         */
        lateinit var instance: BaseApplication

        /** The application context (NetworkChecker, toasts, preferences). */
        lateinit var appContext: Context

    }

    open val isLogEnabled: Boolean
        get() = false

    open val isCrashReportEnabled: Boolean
        get() = true

    /**
     * Subclasses fill this list from activity lifecycle callbacks, so it holds only activities
     * created after those callbacks were registered.
     */
    val activities: MutableList<Activity> = ArrayList()

    fun exitApp() {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            activity.finish()
            // Removing through the iterator keeps the loop valid while the list shrinks; calling
            // activities.remove here would break the iteration.
            iterator.remove()
        }
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    /**
     * Example: folderName "img", uniqueName "thumbs" resolves to <cache root>/img/thumbs, which is
     * created with any missing parents if it does not already exist.
     */
    fun getDiskCacheDirPath(folderName: String, uniqueName: String): String {
        val rootDirPath = getDiskCacheRootDirFile(folderName).absolutePath
        val outFilePath = File(rootDirPath, uniqueName)
        if (!outFilePath.exists()) {
            outFilePath.mkdirs()
        }
        return outFilePath.absolutePath
    }

    fun getCachePath(folderName: String, uniqueName: String): String = getDiskCacheDirPath(folderName, uniqueName)

    fun getCacheDirPath(folderName: String): String = getDiskCacheRootDirFile(folderName).absolutePath

    fun getCacheFile(folderName: String): File = getDiskCacheRootDirFile(folderName)

    fun isDebuggable(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun getDiskCacheRootDirFile(folderName: String): File {
        // externalCacheDir is null when shared storage is unavailable, so the path falls back to
        // internal cacheDir; the folder itself is not created here.
        val rootDir = externalCacheDir ?: cacheDir
        return File(rootDir, folderName)
    }

    /**
     * Overrides must call super, or instance and appContext stay uninitialised and reading them
     * throws.
     */
    @CallSuper
    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        MMKV.initialize(this)
        PreferencesWrapper.initialize(StringUtils.Defaults.storage)
    }

}
