package com.sydenex.owner.view.messages

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatServiceConfig
import com.qiyukf.unicorn.api.Unicorn
import com.sydenex.owner.MainApplication
import com.sydenex.owner.R
import com.sydenex.owner.view.main.MessagesFragment
import com.sydenex.owner.view.messages.activity.MessageActivity
import com.sydenex.owner.view.messages.activity.MessagesServiceActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.TestBackend

@RunWith(RobolectricTestRunner::class)
class MessagesJobsTest {

    @Test
    fun messageCentreShowsTheServiceRow() {
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.fragmentHelper.currentFragment as MessagesFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.await { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("示例客服", row.findViewById<TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun customerServiceShowsTheChatOnceTheServiceIsSetUp() {
        ChatServiceConfig.initService(RuntimeEnvironment.getApplication() as MainApplication)
        val activity = Robolectric.buildActivity(MessagesServiceActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.fragmentHelper.currentFragment is Unicorn.ServiceFragment)
    }
}
