/*
 * Density adaptation used by BaseActivity (Java: DensityUtilsKt): every screen is laid out for a
 * design width in dp (360), scaling the activity's density; appDisplayMetrics keeps the original
 * values. DensityUtils.dp2px is the object form of the dp/px family (see DimensionUtils.kt).
 */
package app.core.util

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics

@JvmField
var appDisplayMetrics: DisplayMetrics? = null

@JvmField
var appDensity: Float = 0f


fun adaptDensity(activity: Activity, designWidthDp: Float) {
    val original = appDisplayMetrics ?: return
    val targetDensity = original.widthPixels / designWidthDp
    val ratio = if (original.density == 0f) 1f else original.scaledDensity / original.density
    val metrics = activity.resources.displayMetrics
    metrics.density = targetDensity
    metrics.scaledDensity = targetDensity * ratio
    metrics.densityDpi = (160 * targetDensity).toInt()
}

/** Keeps appDisplayMetrics' scaledDensity in step with the system font size. */
class DensityComponentCallbacks(private val displayMetrics: DisplayMetrics) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale > 0) {
            appDisplayMetrics?.scaledDensity = displayMetrics.scaledDensity
        }
    }

    override fun onLowMemory() {
    }
}

object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = dpToPxFromSource(context, dp)
}
