/*
 * Receives WeChat payment callbacks with the same handleIntent setup as the general entry
 * activity. onReq only logs. onResp posts a WeChatPayEvent holding the SDK's errCode on the
 * default EventBus, so any subscriber can react to the payment result.
 */
package com.sydenex.owner.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.log.Logger
import app.event.WeChatPayEvent

import app.core.ext.toDebugString

import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     *  Weixin Api
     */
    private var wxApi : IWXAPI? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID", false)
        try {
            wxApi?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is stored before handling, so the activity's current intent matches the
        // one being parsed.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }


    @Throws(IllegalAccessException::class)
    override fun onReq(req: BaseReq) {
        Logger.log("onPayFinish, req = ${req.toDebugString()}")
    }


    @Throws(IllegalAccessException::class)
    override fun onResp(resp: BaseResp) {
        Logger.log("onPayFinish, resp = ${resp.toDebugString()}")
        Logger.log("onPayFinish, errCode = ${resp.errCode}")
        // Only payment responses post the event and finish; responses of other types are logged,
        // and the activity stays open.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WeChatPayEvent(resp.errCode))
            finish()
        }
    }


}
