/*
 * Receives Alipay share callbacks. Each incoming intent, whether at creation or when the activity
 * is reused, is handed to a client built with the same app id. Each response is rebroadcast on
 * EventBus as a ShareResultEvent carrying the error code and text, which
 * AliPayApiHelper.onShareResult consumes.
 */
package com.sydenex.owner.apshare

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.event.ShareResultEvent
import com.alipay.share.sdk.openapi.APAPIFactory
import com.alipay.share.sdk.openapi.BaseReq
import com.alipay.share.sdk.openapi.BaseResp
import com.alipay.share.sdk.openapi.IAPAPIEventHandler
import com.alipay.share.sdk.openapi.IAPApi
import org.greenrobot.eventbus.EventBus

class ShareEntryActivity : Activity(), IAPAPIEventHandler {


    private var api: IAPApi? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = APAPIFactory.createZFBApi(applicationContext, "YOUR_ALIPAY_APP_ID", false)
        api?.run {
            handleIntent(intent, this@ShareEntryActivity)
        }
    }

    override fun onResp(baseResp: BaseResp) {
        EventBus.getDefault()
            .post(ShareResultEvent(baseResp.errCode, baseResp.errStr))
        finish()

    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest callback, not the one
        // that first created the activity.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {

    }
}
