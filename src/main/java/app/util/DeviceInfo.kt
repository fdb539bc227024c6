/*
 * The device description the identity step sends with the OCR licence request.
 */
@file:JvmName("DeviceInfo")

package app.util

import android.content.Context
import android.os.Build

fun getDeviceInfo(context: Context): String =
    "${Build.MANUFACTURER};${Build.MODEL};${Build.VERSION.RELEASE};${context.packageName}"
