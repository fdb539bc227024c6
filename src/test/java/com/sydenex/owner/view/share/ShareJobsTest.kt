package com.sydenex.owner.view.share

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.event.ShareResultEvent
import app.event.WeChatPayEvent
import com.sydenex.owner.R
import com.sydenex.owner.apshare.ShareEntryActivity
import com.sydenex.owner.view.settings.activity.AccountCancelSuccessActivity
import com.sydenex.owner.wxapi.WXEntryActivity
import com.sydenex.owner.wxapi.WXPayEntryActivity
import com.sydenex.owner.wxapi.WeixinApiHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShareJobsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun shareToWechatFriendSaysWechatIsMissing() {
        val host = Robolectric.buildActivity(AccountCancelSuccessActivity::class.java).setup().get()
        AppShareDialog.newBuilder(host).setTitle("好装饰").setContent("找乐居").setWebUrl("https://example.invalid").show()
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("simple_dialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.llShareWechatFriend).performClick()
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wechatShareResultIsToastedAndTheEntryCloses() {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendMessageToWX.Resp().apply { errCode = 0 })
        assertEquals("分享成功。", ShadowToast.getTextOfLatestToast())
        assertTrue(entry.isFinishing)
    }

    @Test
    fun wechatPayResultReachesTheWaitingPayer() {
        val host = Robolectric.buildActivity(AccountCancelSuccessActivity::class.java).setup().get()
        val results = mutableListOf<Any>()
        val helper = WeixinApiHelper(host, host, payListener = object : WeixinApiHelper.PayResultListener {
            override fun onPayResult(o: Any) { results += o }
        })
        helper.isPaying = true
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 })
        assertEquals(0, (results.single() as WeChatPayEvent).code)
    }

    class ShareResults {
        val events = mutableListOf<ShareResultEvent>()
        @Subscribe
        fun on(event: ShareResultEvent) { events += event }
    }

    @Test
    fun alipayShareResultIsRelayed() {
        val results = ShareResults().also { EventBus.getDefault().register(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ShareEntryActivity::class.java)
            .putExtra("errCode", -2).putExtra("errStr", "用户取消")
        val entry = Robolectric.buildActivity(ShareEntryActivity::class.java, intent).create().get()
        EventBus.getDefault().unregister(results)
        assertEquals(-2, results.events.single().errCode)
        assertTrue(entry.isFinishing)
    }
}
