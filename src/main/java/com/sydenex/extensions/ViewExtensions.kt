/*
 * com.sydenex.extensions: bindClick (the app.common.ext / app.ext variants point here).
 * Other view helpers live in app.core.ext.
 */
package com.sydenex.extensions

import android.view.View

@JvmName("bindClickExt")
fun View?.bindClick(listener: View.OnClickListener?) {
    this?.setOnClickListener(listener)
}

fun bindClick(view: View?, listener: View.OnClickListener?) = view.bindClick(listener)
