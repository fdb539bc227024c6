/*
 * Wraps the Alipay share API for one activity. Every IAPApi call is forwarded to the injected
 * aliPayApi. Pay and auth results arrive as Messages in handleMessage, and share results arrive as
 * EventBus events in onShareResult. Both paths end in listener.onResult, so the callback is the
 * one place where a caller learns outcomes. The helper registers itself on EventBus as soon as it
 * is built and unregisters when the observed lifecycle reaches ON_DESTROY.
 */
package com.sydenex.owner.alipay

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.util.StringUtils
import app.event.ShareResultEvent
import app.handler.SafeHandler
import app.log.Logger
import com.alipay.share.sdk.openapi.APAPIFactory
import com.alipay.share.sdk.openapi.BaseReq
import com.alipay.share.sdk.openapi.IAPAPIEventHandler
import com.alipay.share.sdk.openapi.IAPApi
import com.sydenex.owner.R
import com.sydenex.owner.alipay.model.AuthResult
import com.sydenex.owner.alipay.model.PayResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * requestCode is echoed back to the listener for pay and auth results. The default aliPayApi is
 * built from the application context rather than from the activity itself.
 */
class AliPayApiHelper(
    @JvmField val activity: Activity,
    private val owner: LifecycleOwner,
    private val requestCode: Int = 274,
    private var listener: ResultCallback? = null,
    private val aliPayApi: IAPApi = APAPIFactory.createZFBApi(
        activity.applicationContext,
        "YOUR_ALIPAY_APP_ID",
        false
    )
) : LifecycleObserver,
    Handler.Callback, IAPApi {

    /**
     * Receives this helper, which implements Handler.Callback, so handleMessage is the callback it
     * is given.
     */
    @JvmField val handler: SafeHandler =
        SafeHandler(this)

    init {
        // Only a FragmentActivity exposes a lifecycle here, so only then is onDestroy wired to
        // ON_DESTROY.
        if (activity is FragmentActivity) {
            activity.lifecycle.addObserver(this)
        }
        // Registration happens in the constructor, so onShareResult can fire for any share result
        // posted after the helper exists.
        EventBus.getDefault().register(this)
    }

    override fun getZFBVersionCode(): Int {
        return aliPayApi.zfbVersionCode
    }

    override fun handleIntent(intent: Intent?, handler: IAPAPIEventHandler?): Boolean {
        return aliPayApi.handleIntent(intent, handler)
    }

    /**
     * Always returns true, marking every message as handled; a what other than 1 or 2 falls
     * through and is ignored.
     */
    override fun handleMessage(msg: Message): Boolean {
        // 1 为支付结果，2 为授权结果
        when (msg.what) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val result =
                    PayResult(msg.obj as Map<String?, String?>)
                Logger.logInfo("payResult>>$result")
                val resultInfo = result.result
                Logger.logInfo("resultInfo>>$resultInfo")
                val resultStatus = result.resultStatus
                // 判断resultStatus 为9000 则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    listener?.onResult(requestCode, true)
                } else {
                    StringUtils.showToast(
                        this,
                        activity.getString(R.string.pay_failed) + result.memo
                    )
                    listener?.onResult(requestCode, false)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val authResult =
                    AuthResult(
                        msg.obj as Map<String?, String?>,
                        true
                    )
                val resultStatus = authResult.resultStatus
                val resultCode = authResult.resultCode
                // Auth succeeds only when both fields match, resultStatus "9000" together with
                // resultCode "200"; "9000" with any other code still reports false.
                if (TextUtils.equals(
                        resultStatus,
                        "9000"
                    ) && TextUtils.equals(resultCode, "200")
                ) {
                    // The toast text appends the AuthResult's string form after the resource text.
                    StringUtils.showToast(
                        this,
                        activity.getString(R.string.auth_success) + authResult
                    )
                    listener?.onResult(requestCode, true)
                } else {
                    StringUtils.showToast(
                        this,
                        activity.getString(R.string.auth_failed) + authResult
                    )
                    listener?.onResult(requestCode, false)
                }
            }
        }
        return true
    }

    override fun isZFBAppInstalled(): Boolean {
        return aliPayApi.isZFBAppInstalled
    }

    override fun isZFBSupportAPI(): Boolean {
        return aliPayApi.isZFBSupportAPI
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Pairs with the register call in init; without it EventBus would keep a reference to this
        // helper after the activity is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the toast and listener call run there regardless of which
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareResult(event: ShareResultEvent) {
        val errCode = event.errCode
        // Maps the share error code to a toast message: 0 success, -2 cancelled, -3 failed, -4
        // auth failed, anything else unknown. For example, errCode -2 shows "用户取消".
        val context: String = when (errCode) {
            0 -> "分享成功"
            -2 -> "用户取消"
            -3 -> "分享失败"
            -4 -> "授权失败"
            else -> "未知错误"
        }
        // Share results are reported with the fixed code 273 and the whole event as the result,
        // not with requestCode. This differs from the default requestCode of 274.
        listener?.onResult(273, event)
        StringUtils.showToast(this, context)
    }

    override fun openZFBApp(): Boolean {
        return aliPayApi.openZFBApp()
    }

    override fun sendReq(req: BaseReq?): Boolean {
        return aliPayApi.sendReq(req)
    }

    /**
     * result is a Boolean for pay and auth outcomes and a ShareResultEvent for share outcomes, so
     * implementations must check its type before using it.
     */
    interface ResultCallback {
        fun onResult(requestCode: Int, result: Any?)
    }

}
