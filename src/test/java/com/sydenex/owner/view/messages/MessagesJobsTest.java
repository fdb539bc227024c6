package com.sydenex.owner.view.messages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qiyukf.unicorn.api.Unicorn;
import com.sydenex.owner.R;
import com.sydenex.owner.view.main.MessagesFragment;
import com.sydenex.owner.view.messages.activity.MessageActivity;
import com.sydenex.owner.view.messages.activity.MessagesServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.chat.ChatServiceConfig;
import app.network.NetworkLayerTest;
import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = NetworkLayerTest.App.class)
public class MessagesJobsTest {

    @Test
    public void messageCentreShowsTheServiceRow() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MessagesFragment fragment = (MessagesFragment) activity.fragmentHelper.currentFragment;
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("示例客服", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void customerServiceShowsTheChat() {
        ChatServiceConfig.INSTANCE.initService(RuntimeEnvironment.getApplication());
        MessagesServiceActivity activity = Robolectric.buildActivity(MessagesServiceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragmentHelper.currentFragment instanceof Unicorn.ServiceFragment);
    }
}
