/*
 * Kotlin extension helpers for reading trimmed EditText input and testing strings for null or
 * empty.
 */
package com.sydenex.owner.view.order.activity

import android.widget.EditText

/** 输入框去除首尾空白后的内容，空时为 null */
fun EditText?.getContent(): String? = this?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }

fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
