/*
 * app.ext: login / session helpers over StringUtils' stores (isLoggedIn, getUserInfo, loadUserInfo,
 * saveUserInfo, clearUserInfo, getSpBoolean).
 */
@file:JvmName("AppExt")

package app.ext

import app.util.StringUtils

fun isLoggedIn(): Boolean = StringUtils.isLogin()

fun <T> getUserInfo(clazz: Class<T>): T? = StringUtils.readObject(clazz)

fun <T> loadUserInfo(clazz: Class<T>): T? = StringUtils.readObject(clazz)

fun Any.saveUserInfo() = StringUtils.saveUserModel(this)

fun clearUserInfo() = StringUtils.clearUserInfo()

/** A "forever" flag (kept on logout). */
fun getSpBoolean(key: String, def: Boolean): Boolean = StringUtils.readForever(key, def)
