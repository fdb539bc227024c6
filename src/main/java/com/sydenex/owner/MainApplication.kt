/*
 * Concrete application for the owner app. It turns logging on and crash reporting off. It installs
 * a crash handler before the base context attaches, and records each created activity in the
 * inherited list so exitApp can close them. On start it restores the chosen city from preferences.
 * It starts the chat service only once the privacy agreement has been accepted.
 */
package com.sydenex.owner

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import app.core.ActivityCallbacks
import app.core.ActivityTracker
import app.log.Logger
import app.ui.permission.CrashHandler
import app.chat.ChatServiceConfig
import app.util.StringUtils
import com.sydenex.BaseApplication
import com.sydenex.owner.view.home.model.CityModel

class MainApplication : BaseApplication() {

    override val isLogEnabled: Boolean
        get() = true

    override val isCrashReportEnabled: Boolean
        get() = false

    var selectedCity: CityModel? = null
    /**
     * Starts empty on each launch; only selectedCity is restored from preferences in onCreate.
     */
    var selectedCityName = ""

    /** The file name of the update being downloaded (CheckVersionDialog sets it, the download receiver installs it). */
    var apkFileName: String? = null

    override fun attachBaseContext(base: Context) {
        // Installed before super.attachBaseContext so that exceptions thrown during the rest of
        // startup also reach the handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        super.attachBaseContext(base)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    companion object {
        lateinit var mainInstance: MainApplication
    }

    override fun onCreate() {
        super.onCreate()
        Logger.logEnabled = false
        mainInstance = this
        theme.applyStyle(R.style.AppTheme, true)
        val activityTracker = ActivityTracker(applicationContext as Application)
        activityTracker.registerActivityLifecycleCallbacks(object : ActivityCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Adds to and removes from the inherited activities list, keeping it to activities
                // that are alive.
                activities.add(activity)
            }
            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
        })
        // Null when nothing was saved under SELECTED_CITY.
        selectedCity = StringUtils.getPreferenceObject(
            "SELECTED_CITY",
            CityModel::class.java
        )

        val agreePrivacyAgreement = StringUtils.readForever("agree_PRIVACY_AGREEMENT", false)
        // The default of false keeps the chat service stopped on a fresh install until the user
        // agrees.
        if (agreePrivacyAgreement) {
            ChatServiceConfig.initService(this@MainApplication)
        }
    }

}
