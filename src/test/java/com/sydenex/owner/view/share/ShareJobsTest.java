package com.sydenex.owner.view.share;

import static org.junit.Assert.*;

import android.content.Intent;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = NetworkLayerTest.App.class)
public class ShareJobsTest {

    @Test
    public void wechatShareResultIsToastedAndTheEntryCloses() throws Exception {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        entry.onResp(resp);
        assertEquals("分享成功。", ShadowToast.getTextOfLatestToast());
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
        ShareEntryActivity entry = Robolectric.buildActivity(ShareEntryActivity.class, intent).create().get();
        EventBus.getDefault().unregister(results);
        assertEquals(-2, results.events.get(0).errCode);
        assertTrue(entry.isFinishing());
    }
}
