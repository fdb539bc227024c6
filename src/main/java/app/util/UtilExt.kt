/*
 * app.util top-level helpers: text checks (isNotEmpty, isNotNullOrEmpty, isNotBlank, hasText,
 * isNotEmptyText, isNullOrNullText), parsing (toSafeInt, toSafeDouble, parseInt, parseString,
 * parseIntOrDefault), appContext, isMainThread. StringUtils (same package) holds the object form.
 */
@file:JvmName("UtilExt")

package app.util

import android.content.Context
import android.os.Looper
import com.sydenex.BaseApplication

fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()

@JvmName("isNotEmptyExt")
fun CharSequence?.isNotEmpty(): Boolean = !this.isNullOrEmpty()

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

fun isNotBlank(text: String?): Boolean = !text.isNullOrBlank()

@JvmName("hasTextExt")
fun CharSequence?.hasText(): Boolean = !this.isNullOrEmpty()

fun hasText(text: CharSequence?): Boolean = text.hasText()

fun isNotEmptyText(text: String?): Boolean = !text.isNullOrEmpty()

/** null, empty or the text "null". */
fun CharSequence?.isNullOrNullText(): Boolean = this.isNullOrEmpty() || this.toString() == "null"

fun toSafeInt(value: Any?): Int = value?.toString()?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() } ?: 0

fun toSafeDouble(value: Any?): Double = value?.toString()?.trim()?.toDoubleOrNull() ?: 0.0

fun parseInt(value: Any?): Int = toSafeInt(value)

fun parseString(value: Any?): String = value?.toString() ?: ""

fun parseIntOrDefault(text: String?, def: Int): Int = text?.trim()?.toIntOrNull() ?: def

val appContext: Context?
    get() = BaseApplication.appContext

fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
