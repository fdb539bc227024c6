/*
 * On click, resets the fragment's pageType to 0 and asks it to request its data again.
 */
package app.main.listener;

import android.view.View;

import com.sydenex.owner.view.main.MessagesFragment;

public final class MessagesUnreadClearListener implements View.OnClickListener {

    public final MessagesFragment fragment;

    public MessagesUnreadClearListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Zero is the value UnreadCountChangeListener2 compares against, so a later report of 0
        // triggers no second request.
        fragment.pageType = 0;
        fragment.requestData();
    }
}
