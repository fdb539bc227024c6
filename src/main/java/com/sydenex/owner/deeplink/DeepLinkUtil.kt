/*
 * Turns a deep-link URL into navigation by resolving the hosting activity from a context and
 * handing both to DeepLinkNavigator.
 */
package com.sydenex.owner.deeplink

import android.app.Activity
import android.content.Context
import android.util.Log
import app.util.StringUtils
import app.core.feature.deeplink.DeepLinkNavigator
import app.log.Logger

object DeepLinkUtil {

    @JvmStatic
    fun open(context: Context?, url: String?) {
        if (context != null) processDeepLinkUrl(context, url)
    }

    @JvmStatic
    fun openLink(context: Context?, url: String?) = open(context, url)

    @JvmStatic
    fun openURL(activity: Activity?, url: String?) = open(activity, url)

    fun processDeepLinkUrl(context: Context, url: String?) {
        // A null url skips everything and only logs at level 2.
        url?.let {
            val activity: Activity? = StringUtils.findActivity(context)
            // The exception is only logged, not thrown; with no activity, nothing navigates.
            if (activity == null) Log.e(
                "checkActivity",
                "activity is null.",
                IllegalArgumentException("context is not activity.")
            )
            activity?.run {
                val linkNavigator = DeepLinkNavigator(activity, it)
                linkNavigator.navigate(linkNavigator.url)
            }
            Unit
        } ?: Logger.log(2, null, "url  is null.")
    }
}
