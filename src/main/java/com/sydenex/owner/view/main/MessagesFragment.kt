/*
 * Shows a one-item list built from the last message returned by Unicorn, inside the RecyclerView
 * and swipe-refresh layout set up by BaseRecyclerViewFragment. Item clicks on the
 * MessageHomeAdapter go to MessagesItemClickListener. An unread-count listener is passed to
 * Unicorn with true when the view is created and with false when it is destroyed. The toolbar is
 * shown or hidden from the SHOW_TOOLBAR argument.
 */
package com.sydenex.owner.view.main

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.UnreadCountChangeListener
import app.main.listener.MessagesItemClickListener
import app.main.listener.MessagesUnreadClearListener
import app.main.listener.UnreadCountChangeListener2
import app.decoration.SpacingItemDecoration
import com.sydenex.extensions.bindClick
import app.core.ext.setVisible
import com.sydenex.model.AdapterBean
import com.sydenex.owner.R
import com.sydenex.owner.view.messages.MessageHomeAdapter
import com.sydenex.owner.view.messages.model.MessageModel
import app.core.util.dpToPxFromInt
import com.sydenex.view.base.fragment.BaseRecyclerViewFragment

class MessagesFragment : BaseRecyclerViewFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    /**
     * Exposed to Java as a plain field; its value is copied into the MessageModel that requestData
     * builds.
     */
    @JvmField
    var pageType: Int = DEFAULT_FLAG
    var showToolbar: Boolean = true

    val unreadCountListener: UnreadCountChangeListener = UnreadCountChangeListener2(this)
    /**
     * Builds exactly one item from Unicorn.queryLastMessage, passes it to updateData
     * synchronously, then returns false.
     */
    override fun requestData(): Boolean {
        val items: MutableList<AdapterBean<*>> = arrayListOf()
        val messageModel = Unicorn.queryLastMessage()
        items.add(AdapterBean(MessageModel(messageModel, pageType)))
        updateData(items, false, true)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (adapter as MessageHomeAdapter).setOnItemClickListener(MessagesItemClickListener(this))
        // Read in onCreate because onCreate runs before onViewCreated, where the value is applied;
        // a missing key keeps the toolbar visible.
        showToolbar = getArgumentsNonNull().getBoolean("SHOW_TOOLBAR", true)
    }

    override fun getLayoutId(): Int = R.layout.fragment_messages

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun useStateView(): Boolean = false

    override fun getSwipeRefreshId(): Int = R.id.swipe_refresh_layout

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return MessageHomeAdapter()
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        // Gives each item a 12 dp inset on all four sides.
        val px = dpToPxFromInt(12)
        val outRect = Rect(px, px, px, px)
        return SpacingItemDecoration(outRect, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The false flag pairs with the true passed in onViewCreated, so the listener's
        // registration follows the view's lifetime.
        Unicorn.addUnreadCountChangeListener(unreadCountListener, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Unicorn.addUnreadCountChangeListener(unreadCountListener, true)
        bindClick(getView()?.findViewById<View>(R.id.ivClean), MessagesUnreadClearListener(this))
        getView()?.findViewById<View>(R.id.clToolbar).setVisible(showToolbar)
    }
}
