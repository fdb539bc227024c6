/*
 * Receives the WeChat authorization outcome: with TYPE 1 it builds an OAuth access-token URL from
 * the CODE extra and passes it to TokenRequester with a WxAuthTokenCallback, otherwise it closes.
 * notifyCancelled posts a failed WeiXinUserModel, which WeixinApiHelper.onWeChartResult turns into
 * a failure toast or passes to its listener.
 */
package com.sydenex.owner.wxapi

import android.app.Activity
import android.os.Bundle

import app.chat.WxAuthTokenCallback
import app.log.Logger
import app.core.net.http.TokenRequester
import com.sydenex.owner.R

import java.nio.charset.Charset
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * 说明：微信登录回调类
 */
class WeixinResultActivity : Activity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weixin_result)
        val extras = intent.extras
        // Missing extras give a null type and a missing TYPE gives 0, so both cases reach finish.
        val type = extras?.getInt("TYPE")
        if (type == 1) {
            // Non-null is guaranteed because type can only be 1 when extras exist.
            val code = extras!!.getString("CODE", "")
            val url = String.format(
                Locale.US,
                "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code
            )
            //获取AccessToken
            TokenRequester.getInstance().get(url, WxAuthTokenCallback(this))
        } else {
            finish()
        }
    }

    /**
     * 说明：通知取消微信登录。
     */
    fun notifyCancelled() {
        EventBus.getDefault()
            .post(WeiXinUserModel(false))
        finish()
    }

    companion object {

        const val DEFAULT_TYPE = 0

        /**
         * 说明：获取字符集
         * @param data 需要检测的字符串
         */
        @JvmStatic
        fun detectCharset(
            activity: WeixinResultActivity,
            data: String
        ): String {
            // Each candidate decodes the UTF-8 bytes, and the first whose result equals the input
            // is returned; a string of plain ASCII letters already matches under Shift_JIS.
            val bytes = data.toByteArray(Charsets.UTF_8)
            for (charset in arrayOf(
                "Shift_JIS", "GB2312", "UTF-8", "GBK", "ISO-8859-1",
                "Big5", "UTF-16LE", "EUC-JP"
            )) {
                try {
                    if (data == String(bytes, Charset.forName(charset))) {
                        return charset
                    }
                } catch (e: Exception) {
                    // An unsupported charset name throws from Charset.forName; the error is logged
                    // and the next candidate is tried.
                    Logger.log("Code>>>" + e.message)
                }
            }
            return "ISO-8859-1"
        }
    }
}
