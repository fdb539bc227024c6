/*
 * Handles both WeChat authorisation replies with one OkHttp callback. The token reply carries an
 * access_token, so the callback requests the user-info endpoint and passes itself as that call's
 * callback. The user-info reply has an openid but no access_token, so its fields are posted on
 * EventBus as a WeiXinUserModel and the activity finishes.
 */
package app.chat

import app.core.net.http.TokenRequester
import app.log.Logger
import com.sydenex.owner.wxapi.WeiXinUserModel
import com.sydenex.owner.wxapi.WeixinResultActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.IOException

/**
 * 说明：微信授权回调。先用 access_token 接口的应答取 openid，再取 sns/userinfo 的用户信息，
 * 发出 WeiXinUserModel 后关闭 WeixinResultActivity；任一步失败则通知取消。
 */
class WxAuthTokenCallback(private val activity: WeixinResultActivity) : Callback {

    /**
     * A network failure on either request cancels the login. OkHttp calls back on a worker thread,
     * so the call to notifyCancelled is moved to the main thread.
     */
    override fun onFailure(call: Call, e: IOException) {
        Logger.log("WxAuth>>>${e.message}")
        activity.runOnUiThread { activity.notifyCancelled() }
    }

    override fun onResponse(call: Call, response: Response) {
        // An empty or non-JSON body falls back to an empty object, whose missing openid then
        // cancels the login.
        val json = try {
            JSONObject(response.body?.string() ?: "")
        } catch (e: Exception) {
            JSONObject()
        }
        val openid = json.optString("openid")
        when {
            openid.isEmpty() -> activity.runOnUiThread { activity.notifyCancelled() }
            json.has("access_token") -> TokenRequester.getInstance().get(
                "https://api.weixin.qq.com/sns/userinfo?access_token=" + json.optString("access_token") + "&openid=" + openid,
                this
            )
            else -> {
                EventBus.getDefault().post(
                    WeiXinUserModel(
                        true, openid, json.optString("nickname"),
                        json.optString("headimgurl"), json.optString("unionid")
                    )
                )
                activity.runOnUiThread { activity.finish() }
            }
        }
    }
}
