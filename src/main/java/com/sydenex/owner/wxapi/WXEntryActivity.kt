/*
 * Receives the callbacks that the WeChat SDK sends back into the app and relays them. onCreate, or
 * onNewIntent for a reused instance, passes the incoming intent to IWXAPI.handleIntent, which
 * calls onReq or onResp on this activity. onReq copies the request into a Bundle and always
 * forwards it to WeixinResultActivity. onResp forwards successful responses by type, shows a toast
 * for share results and for failures with an error text. Both callbacks finish the activity.
 */
package com.sydenex.owner.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.log.Logger
import app.util.StringUtils

import app.core.ext.toDebugString

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     *  Weixin Api
     */
    private var wxApi : IWXAPI? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log("onCreate>>>")
        // The final false argument turns off the SDK's signature check for this API instance.
        wxApi = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID", false)
        try {
            // Any exception thrown while parsing the launch intent is printed rather than allowed
            // to crash the activity.
            wxApi?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent matters because onReq reads intent.extras, which must come
        // from this new delivery and not the first one.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }


    @Throws(IllegalAccessException::class)
    override fun onReq(req: BaseReq) {
        Logger.log("onReq>>>${req.toDebugString()}")
        // Every forwarded request carries TYPE, openId and transaction; the branches below only
        // add fields.
        val data = Bundle()
        data.putInt("TYPE", req.type)
        data.putString("openId", req.openId)
        data.putString("transaction", req.transaction)
        when (req.type) {
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX -> { // 微信终端发消息给第三方应用
                data.putAll(intent.extras)
            }
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> { // 微信终端发消息给第三方应用(显示应用消息)
                // The casts assume a show-message request whose media object is a
                // WXAppExtendObject; any other media type throws ClassCastException.
                val wxMsg = (req as ShowMessageFromWX.Req).message
                val appInfo = wxMsg.mediaObject as WXAppExtendObject
                data.putString("description", wxMsg.description)
                data.putString("extInfo", appInfo.extInfo)
                data.putString("filePath", appInfo.filePath)
                data.putString("title", wxMsg.title)
                data.putByteArray("thumbData", wxMsg.thumbData)
            }
            else -> {

            }
        }
        // Requests of unlisted types are still forwarded, with only the three base fields.
        startResultActivity(data)
        finish()
    }

    
    @Throws(IllegalAccessException::class)
    override fun onResp(resp: BaseResp) {
        Logger.log("onResp>>>${resp.toDebugString()}")
        // Only ERR_OK responses are forwarded. A failure shows its errStr as a toast when it has
        // text, and otherwise closes without any feedback.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            val data = Bundle()
            data.putInt("TYPE", resp.type)
            data.putInt("ERR_CODE", resp.errCode)
            data.putString("openId", resp.openId)
            data.putString("errStr", resp.errStr)
            data.putString("transaction", resp.transaction)
            when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> { // 登录回调
                    val loginResp = resp as SendAuth.Resp
                    data.putString("CODE", loginResp.code)
                    data.putString("lang", loginResp.lang)
                    data.putString("url", loginResp.url)
                    data.putString("state", loginResp.state)
                    data.putString("country", loginResp.country)
                    data.putString("transaction", loginResp.transaction)
                    startResultActivity(data)
                }
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> { // 分享给朋友回调
                    // Share results never reach WeixinResultActivity; if StringUtils.isNonEmpty
                    // accepts errStr, it is shown, otherwise the fixed success text is shown.
                    val text = if (StringUtils.isNonEmpty(this, errStr = resp.errStr)) {
                        resp.errStr
                    } else {
                        "分享成功。"
                    }
                    StringUtils.showToast(context = this, text = text)
                }
                ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> { // 小程序回调
                    // The bare cast smart-casts resp, so the lines after it can read the subtype's
                    // fields directly.
                    resp as WXLaunchMiniProgram.Resp
                    data.putString("extMsg", resp.extMsg)
                    startResultActivity(data)
                }
                ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW -> { // 获取小程序启动时的业务数据
                    resp as WXOpenBusinessView.Resp
                    data.putString("extMsg", resp.extMsg)
                    data.putString("businessType", resp.businessType)
                    startResultActivity(data)
                }
                ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW -> { // 拉起小程序页面的回调
                    resp as WXOpenBusinessWebview.Resp
                    data.putString("resultInfo", resp.resultInfo)
                    // Unlike the business-view branch, businessType is stored here as an Int, so
                    // readers must use getInt for this response type.
                    data.putInt("businessType", resp.businessType)
                    startResultActivity(data)
                }
                ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE -> { // 一次性订阅消息
                    resp as SubscribeMessage.Resp
                    data.putString("templateID", resp.templateID)
                    data.putInt("scene", resp.scene)
                    data.putString("action", resp.action)
                    data.putString("reserved", resp.reserved)
                    startResultActivity(data)
                }
                else -> {

                }
            }
        } else if (StringUtils.hasText(resp.errStr)) {
            StringUtils.showToast(context = this,
                    text = resp.errStr)
        }
        // finish runs after every response, success or failure, so the activity never stays on
        // screen.
        finish()
    }


    private fun startResultActivity(data: Bundle) {
        // The explicit intent carries the whole bundle as extras; the receiving activity has to
        // read the same key names used above.
        val intent = Intent(this, WeixinResultActivity::class.java)
        intent.putExtras(data)
        startActivity(intent)
    }


}
