/*
 * Wraps the WeChat SDK client to start WeChat authorization, turn the returned profile into a
 * server login or account binding, and relay WeChat pay results. The helper is itself an IWXAPI
 * that forwards every call to wxApi, overriding only isWXAppInstalled. Results arrive as EventBus
 * events: a WeiXinUserModel reaches onWeChartResult, which either calls the server through
 * handleWeChatLogin and bindWithPhone or hands the model to loginListener. The shared field
 * requestType chooses that path and is read again when each server response arrives, while
 * isPaying gates pay events. EventBus registration happens on construction and is undone in
 * onDestroy.
 */
package com.sydenex.owner.wxapi

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.activity.BindingPhoneActivity
import com.sydenex.owner.view.account.model.UserModel

import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.event.WeChatPayEvent
import app.util.StringUtils
import app.toast.AppToast
import app.log.Logger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 说明：微信Api帮助类
 */
class WeixinApiHelper(
    val context: Context,
    val owner: LifecycleOwner,
    loginListener: LoginResultListener? = null,
    var payListener: PayResultListener? = null,
    val wxApi: IWXAPI = WXAPIFactory.createWXAPI(
        context.applicationContext,
        "YOUR_WECHAT_APP_ID",
        false
    )
) : LifecycleObserver, IWXAPI by wxApi {

    /**
     * Assigned in init from the constructor parameter of the same name, which is otherwise
     * shadowed by this property.
     */
    var loginListener: LoginResultListener? = null

    /**
     * 请求标识：274 登录，275/276 交给回调处理，277 绑定微信
     */
    var requestType: Int = 0x112

    /**
     * 等待微信支付结果
     */
    var isPaying = false

    init {
        this.loginListener = loginListener
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        (context as? FragmentActivity)?.lifecycle?.addObserver(this)
        EventBus.getDefault().register(this)
    }

    /**
     * 说明：绑定手机号码
     * @param phone 手机
     * @param model 微信登录信息
     */
    fun bindWithPhone(phone: String?, model: WeiXinUserModel) {
        val param = RequestParam()
        param.put("platform", 1)
        param.put("openid", model.openid)
        param.put("nickname", model.nickname)
        param.put("headimgurl", model.headimgurl)
        param.put("unionid", model.unionid)
        param.put("phone", phone)
        param.put("verify_code", "")
        // The call runs on the IO scheduler, delivers on the main thread, and is tied to owner's
        // lifecycle through LifecycleScopes.autoDispose.
        ApiClient.userService.bindThirdParty(param.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(owner))
            .subscribe(object : ApiSubscriber<HttpResponse<UserModel>>(context) {
                override fun onData(t: HttpResponse<UserModel>?) {
                    Logger.log("login>>>$t")
                    // Success needs both a successful response and non-null data; otherwise
                    // control falls through to the toast showing the server message or a generic
                    // failure text.
                    if (StringUtils.isSuccessful(t)) {
                        t?.data?.let {
                            StringUtils.showToast(this, "绑定微信成功。")
                            saveUserInfo(it)
                            return
                        }
                    }
                    StringUtils.showToast(
                        this, t?.message ?: "请求失败，请稍后重试"
                    )
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Logger.log("login>>>${e.message}")
                    StringUtils.showToast(this, "请求失败，请稍后重试")
                }
            })
    }

    /**
     * 检查微信是否安装
     * @param showToast 显示Toast
     */
    fun checkWeChatInstalled(showToast: Boolean): Boolean {
        // The toast is shown only when WeChat is missing and showToast is true; the installed
        // state is returned either way.
        if (!wxApi.isWXAppInstalled) {
            if (showToast) {
                AppToast.showGlobalMessage("您还未安装微信客户端！")
            }
        }
        return wxApi.isWXAppInstalled
    }

    /**
     * 检查微信是否安装，未安装时提示
     */
    override fun isWXAppInstalled(): Boolean {
        // Callers going through the IWXAPI interface get a toast as a side effect, while this
        // class's own checks read wxApi directly and stay silent.
        return checkWeChatInstalled(true)
    }

    /**
     * 说明：保存用户信息
     */
    fun saveUserInfo(user: UserModel) {
        // Stored data is cleared before the new values are written so nothing from a previous
        // account remains.
        StringUtils.clearUserInfo()
        StringUtils.markLoggedIn()
        StringUtils.saveUserPhone(user.phone)
        StringUtils.saveUserId(user.user_id)
        StringUtils.saveAccessToken(user.access_token)
        StringUtils.saveUser(user)
        // Posting the user lets other EventBus subscribers react to the login or binding.
        EventBus.getDefault().post(user)
    }

    /**
     * 说明：请求微信授权
     */
    fun requestWeChatAuth() {
        // Without WeChat installed no request is sent, so onWeChartResult is never triggered.
        if (!wxApi.isWXAppInstalled) {
            AppToast.showGlobalMessage("您还未安装微信客户端！")
            return
        }
        // The reply is not returned here; it later reaches onWeChartResult as a WeiXinUserModel
        // event.
        SendAuth.Req().apply {
            scope =
                "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact"
            state = "none"
        }.apply {
            wxApi.sendReq(this)
        }
    }

    /**
     * 说明：微信登录到服务器
     * @param model 用户信息
     */
    fun handleWeChatLogin(model: WeiXinUserModel) {
        val param = RequestParam()
        param.put("platform", 1)
        param.put("openid", model.openid)
        param.put("nickname", model.nickname)
        param.put("headimgurl", model.headimgurl)
        param.put("unionid", model.unionid)
        ApiClient.userService.loginThirdParty(param.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(owner))
            .subscribe(object : ApiSubscriber<HttpResponse<UserModel>>(context) {
                override fun onData(t: HttpResponse<UserModel>?) {
                    // requestType is read when the response arrives, so changing it while a
                    // request is in flight changes how the reply is handled; any value other than
                    // 274 or 277 leaves the response without feedback.
                    when (requestType) {
                        274 -> {
                            Logger.log("login>>>$t")
                            if (StringUtils.isSuccessful(t)) {
                                t?.data?.let {
                                    saveUserInfo(it)
                                    return
                                }
                            } else {
                                // Server code 20008 sends the user to BindingPhoneActivity with
                                // the WeChat profile under "THIRD_USER_MODE" instead of showing an
                                // error.
                                if (t?.code == 20008) {
                                    //绑定手机号
                                    context.startActivity(
                                        Intent(
                                            context, BindingPhoneActivity::class.java
                                        ).putExtra("THIRD_USER_MODE", model)
                                    )
                                    return
                                }
                            }
                            StringUtils.showToast(
                                this@WeixinApiHelper, t?.message ?: "登录失败，请稍后重试。"
                            )
                        }

                        // For binding, the stored phone decides the outcome: an account without a
                        // phone is bound to the stored phone, a matching phone saves the user, and
                        // a different phone is refused as already bound.
                        277 -> {
                            //绑定微信
                            val mph = StringUtils.readString(
                                513, "user_phone", ""
                            )
                            if (StringUtils.isSuccessful(t)) {
                                t?.data?.let {
                                    if (it.phone.isNullOrEmpty()) {
                                        //微信没有绑定手机号
                                        this@WeixinApiHelper.bindWithPhone(mph, model)
                                        return
                                    } else if (mph == it.phone) {
                                        saveUserInfo(it)
                                        return
                                    } else {
                                        StringUtils.showToast(
                                            context, "绑定失败，该微信号已经绑定。"
                                        )
                                        return
                                    }
                                }
                            } else {
                                // Code 20008 is also treated as needing a phone binding and reuses
                                // the stored phone.
                                if (t?.code == 20008) {
                                    this@WeixinApiHelper.bindWithPhone(mph, model)
                                    return
                                }
                            }
                            StringUtils.showToast(context, "绑定微信失败，请稍后重试。")
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Logger.log("login>>>${e.message}")
                    // Failures for other requestType values are only logged.
                    when (requestType) {
                        274 -> {
                            StringUtils.showToast(
                                this, "登录失败，请稍后重试。"
                            )
                        }

                        277 -> {
                            StringUtils.showToast(
                                this, "绑定失败，请稍后重试。"
                            )
                        }
                    }
                }
            })
    }

    /**
     * Activity页面回收了
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Stops event delivery to this helper and releases the SDK client.
        EventBus.getDefault().unregister(this)
        wxApi.detach()
    }

    /**
     * 说明：登录和绑定微信回调
     * @param model 回调数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeChartResult(model: WeiXinUserModel) {
        // 274 and 277 both go through handleWeChatLogin, which later branches on requestType
        // again; 275 and 276 pass the model to loginListener whether or not it succeeded.
        when (requestType) {
            //登录
            274 -> {
                if (model.isSuccess) {
                    handleWeChatLogin(model)
                } else {
                    StringUtils.showToast(this@WeixinApiHelper, "登录失败")
                }
            }
            //绑定微信
            277 -> {
                if (model.isSuccess) {
                    handleWeChatLogin(model)
                } else {
                    StringUtils.showToast(
                        this@WeixinApiHelper, "绑定微信失败。"
                    )
                }
            }
            275,
            276
            -> {
                loginListener?.onLoginResult(model)
            }
        }
    }


    /**
     * 说明：微信支付
     * @param event WeChatPayEvent微信支付回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeChartPayResult(event: WeChatPayEvent) {
        // A pay event is delivered only if isPaying was set before paying; resetting it forwards
        // one event per payment and drops any that arrive while no payment is pending.
        if (isPaying) {
            this.isPaying = false
            payListener?.onPayResult(event)
        }
    }

    /**
     * Receives the WeChat result when requestType is 275 or 276.
     */
    interface LoginResultListener {
        fun onLoginResult(model: WeiXinUserModel)
    }

    /**
     * Receives the WeChatPayEvent as Any once per pending payment.
     */
    interface PayResultListener {
        fun onPayResult(o: Any)
    }
}
