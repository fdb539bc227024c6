/*
 * Checks how the app's share and payment entry points report their results. The cases are a share
 * dialog on a plain host activity, WeixinApiHelper receiving a pay response relayed through
 * WXPayEntryActivity, the WXEntryActivity share callback, and ShareEntryActivity forwarding its
 * intent extras to EventBus. Each test builds its activities with Robolectric and hands in a
 * response object or intent directly. It then checks the toast, the collected event, or that the
 * entry activity is finishing.
 */
package com.sydenex.owner.view.share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.sydenex.owner.R;
import com.sydenex.owner.view.settings.activity.AccountCancelSuccessActivity;
import com.sydenex.owner.wxapi.WXPayEntryActivity;
import com.sydenex.owner.wxapi.WeixinApiHelper;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.sydenex.owner.apshare.ShareEntryActivity;
import com.sydenex.owner.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.network.NetworkLayerTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.event.ShareResultEvent;
import app.event.WeChatPayEvent;

@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    @Test
    public void shareToWechatFriendSaysWechatIsMissing() {
        // AccountCancelSuccessActivity only serves as a FragmentActivity host for the dialog.
        AccountCancelSuccessActivity host = Robolectric.buildActivity(AccountCancelSuccessActivity.class).setup().get();
        AppShareDialog.Companion.newBuilder(host).show();
        // Idling commits the dialog fragment so that it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("simple_dialog");
        dialog.requireView().findViewById(R.id.llShareWechatFriend).performClick();
        // No client app is installed in the Robolectric environment, so choosing the friend option
        // only shows this toast.
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatPayResultReachesTheWaitingPayer() throws Exception {
        AccountCancelSuccessActivity host = Robolectric.buildActivity(AccountCancelSuccessActivity.class).setup().get();
        List<Object> results = new ArrayList<>();
        // results::add is the callback that collects whatever event the helper delivers.
        WeixinApiHelper helper = new WeixinApiHelper(host, host, null, results::add,
                WXAPIFactory.createWXAPI(host, "YOUR_WECHAT_APP_ID", false));
        // Marking the helper as paying is what makes it the waiting payer that the relayed
        // response reaches.
        helper.setPaying(true);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // The response with errCode 0 is fed straight to a freshly built entry activity, which
        // must pass it on to the helper created above.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        // The first collected object is a WeChatPayEvent whose code carries the response's
        // errCode, 0.
        assertEquals(0, ((WeChatPayEvent) results.get(0)).code);
    }

    @Test
    public void wechatShareResultIsToastedAndTheEntryCloses() throws Exception {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        entry.onResp(resp);
        assertEquals("分享成功。", ShadowToast.getTextOfLatestToast());
        // The entry activity closes itself once it has reported the result.
        assertTrue(entry.isFinishing());
    }

    public static class ShareResults {
        final List<ShareResultEvent> events = new ArrayList<>();

        @Subscribe
        public void on(ShareResultEvent event) {
            events.add(event);
        }
    }

    @Test
    public void alipayShareResultIsRelayed() {
        ShareResults results = new ShareResults();
        EventBus.getDefault().register(results);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareEntryActivity.class)
                .putExtra("errCode", -2).putExtra("errStr", "用户取消");
        // Only create() runs, which is enough for the activity to read its extras and post the
        // event synchronously.
        ShareEntryActivity entry = Robolectric.buildActivity(ShareEntryActivity.class, intent).create().get();
        // Unregistering before the asserts leaves no reference to the collector on the default
        // bus, even if an assert fails.
        EventBus.getDefault().unregister(results);
        // The errCode of -2 placed in the intent reaches the event unchanged.
        assertEquals(-2, results.events.get(0).errCode);
        assertTrue(entry.isFinishing());
    }
}
