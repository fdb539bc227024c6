/*
 * app.common.util: text-field helpers. Watchers run on every change (addTextWatcher(s),
 * addTextWatcherWithClear, addTextChangedCallback, onTextChange); checks run when the field loses
 * focus (addInputCheck, addTextFinishedListener, onInputFinished). Also getTrimmedText /
 * getInputText / textOf, isValidPhone / isPhoneNumber, hideSoftInput, refreshButton.
 */
@file:JvmName("TextFieldExt")

package app.common.util

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.listener.ActionCallback
import app.util.StringUtils

/**
 * The JVM name is changed because this receiver form and the two-parameter top-level
 * addTextWatcher would otherwise compile to the same Java signature.
 */
@JvmName("addTextWatcherExt")
fun EditText.addTextWatcher(callback: ActionCallback) = StringUtils.addTextWatcher(this, callback)

fun addTextWatcher(editText: EditText?, callback: ActionCallback) = StringUtils.addTextWatcher(editText, callback)

fun EditText.addTextWatchers(first: ActionCallback, second: ActionCallback) = StringUtils.addTextWatchers(this, first, second)

/**
 * This passes both callbacks to StringUtils.addTextWatchers, as addTextWatchers does, but it also
 * accepts a null field.
 */
fun addTextWatcherWithClear(editText: EditText?, first: ActionCallback, second: ActionCallback) =
    StringUtils.addTextWatchers(editText, first, second)

fun EditText.addTextChangedCallback(callback: () -> Unit) = StringUtils.addTextChangedCallback(this, callback)

fun EditText?.onTextChange(callback: () -> Unit) = StringUtils.addTextChangedCallback(this, callback)

fun EditText?.addInputCheck(check: () -> Any?) = StringUtils.addValidation(this, check)

/**
 * Adapts a Java ActionCallback to the lambda form of StringUtils.addValidation by calling its run
 * method.
 */
fun EditText?.addTextFinishedListener(callback: ActionCallback) = StringUtils.addValidation(this) { callback.run() }

fun EditText?.onInputFinished(callback: () -> Unit) = StringUtils.addValidation(this, callback)

/**
 * getTrimmedText, getInputText and textOf all read through StringUtils.getText; textOf passes null
 * as the owner.
 */
fun getTrimmedText(owner: Any?, editText: TextView?): String = StringUtils.getText(owner, editText)

fun getInputText(owner: Any?, editText: TextView?): String = StringUtils.getText(owner, editText)

fun textOf(editText: TextView?): String = StringUtils.getText(null, editText)

fun String?.isValidPhone(): Boolean = StringUtils.isPhoneNumber(this)

fun String?.isPhoneNumber(): Boolean = StringUtils.isPhoneNumber(this)

/**
 * The owner is not forwarded; StringUtils.hideKeyboard receives null in its place.
 */
fun hideSoftInput(owner: Any?, view: View?) = StringUtils.hideKeyboard(null, view)

/** Blocks a second tap on [button] for a second. */
fun refreshButton(owner: Any?, button: Button?) {
    // A null button is ignored. The re-enable Runnable is posted on the button's own queue after
    // 1000 ms.
    button ?: return
    button.isEnabled = false
    button.postDelayed({ button.isEnabled = true }, 1000)
}
