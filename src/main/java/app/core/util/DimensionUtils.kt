/*
 * The dp/px family (app.core.util; Java sees it as DimensionUtils). Each helper has an extension form
 * (`dpToPxFromSource(12f)` with the implicit receiver, `ctx.dpToPx(12f)`) and an explicit-source
 * form (`dpToPxFromSource(ctx, 12f)`). The source's resources are used when it is a Context, View
 * or Fragment (so the 360-dp adaptation of BaseActivity applies), the system's otherwise.
 * Also here: getScreenWidth/getScreenHeight, DisplayUtils (forwarder). DensityUtils.kt holds the
 * density adaptation BaseActivity uses.
 */
@file:JvmName("DimensionUtils")

package app.core.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment

fun metricsOf(source: Any?): DisplayMetrics = when (source) {
    is Context -> source.resources
    is View -> source.resources
    is Fragment -> source.context?.resources
    else -> null
}?.displayMetrics ?: Resources.getSystem().displayMetrics

fun dpToPxFromSource(source: Any?, dp: Float): Int = (dp * metricsOf(source).density + 0.5f).toInt()

@JvmName("dpToPxFromSourceExt")
fun Any?.dpToPxFromSource(dp: Float): Int = dpToPxFromSource(this, dp)

fun dpToPxFromInt(source: Any?, dp: Int): Int = dpToPxFromSource(source, dp.toFloat())

@JvmName("dpToPxFromIntExt")
fun Any?.dpToPxFromInt(dp: Int): Int = dpToPxFromSource(this, dp.toFloat())

fun dpToPx(source: Any?, dp: Float): Int = dpToPxFromSource(source, dp)

@JvmName("dpToPxExt")
fun Any?.dpToPx(dp: Float): Int = dpToPxFromSource(this, dp)

fun dp2px(source: Any?, dp: Float): Int = dpToPxFromSource(source, dp)

@JvmName("dp2pxExt")
fun Any?.dp2px(dp: Float): Int = dpToPxFromSource(this, dp)

@JvmName("dp2pxIntExt")
fun Any?.dp2px(dp: Int): Int = dpToPxFromSource(this, dp.toFloat())

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

object DisplayUtils {
    @JvmStatic
    fun dpToPxFromSource(source: Any?, dp: Float): Int = app.core.util.dpToPxFromSource(source, dp)

    @JvmStatic
    fun dpToPxFromInt(source: Any?, dp: Int): Int = app.core.util.dpToPxFromInt(source, dp)
}
