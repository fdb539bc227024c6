/*
 * Receives the result of registering user info with the Unicorn SDK and ignores success,
 * exceptions and failure codes alike.
 */
package com.sydenex.owner.view.main

import com.qiyukf.nimlib.sdk.RequestCallback

/**
 * 注册当前用户信息结果回调
 */
class UserInfoCallback : RequestCallback<Void?> {
  override fun onSuccess(param: Void?) {}

  override fun onException(throwable: Throwable) {}

  override fun onFailed(code: Int) {}
}
