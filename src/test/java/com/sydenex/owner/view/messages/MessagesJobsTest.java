package com.sydenex.owner.view.messages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qiyukf.unicorn.api.Unicorn;
import com.sydenex.owner.view.messages.activity.MessagesServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.chat.ChatServiceConfig;
import app.network.NetworkLayerTest;

@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    @Test
    public void customerServiceShowsTheChat() {
        ChatServiceConfig.INSTANCE.initService(RuntimeEnvironment.getApplication());
        MessagesServiceActivity activity = Robolectric.buildActivity(MessagesServiceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragmentHelper.currentFragment instanceof Unicorn.ServiceFragment);
    }
}
