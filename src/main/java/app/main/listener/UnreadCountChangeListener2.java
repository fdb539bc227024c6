/*
 * Forwards unread-count changes to the messages fragment, storing the reported value in pageType
 * and asking the fragment to request its data again.
 */
package app.main.listener;

import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.sydenex.owner.view.main.MessagesFragment;

public final class UnreadCountChangeListener2 implements UnreadCountChangeListener {

    public final MessagesFragment fragment;

    public UnreadCountChangeListener2(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUnreadCountChange(int tpe) {
        // Equal values are skipped, so repeated reports of the same count cause no extra requests.
        if (fragment.pageType != tpe) {
            fragment.pageType = tpe;
            fragment.requestData();
        }
    }
}
