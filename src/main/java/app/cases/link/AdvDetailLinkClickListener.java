/*
 * Opens the link bound to one advertisement detail item when it is clicked. It hands the stored
 * link string and the adapter's context to the shared deep-link helper.
 */
package app.cases.link;

import android.view.View;

import com.sydenex.owner.deeplink.DeepLinkUtil;
import com.sydenex.owner.view.cases.adapter.AdvDetailAdapter;


public final class AdvDetailLinkClickListener implements View.OnClickListener {
    public final AdvDetailAdapter adapter;
    public final String link;

    public AdvDetailLinkClickListener(AdvDetailAdapter advDetailAdapter, String str) {
        this.adapter = advDetailAdapter;
        this.link = str;
    }

    @Override
    public final void onClick(View view) {
        AdvDetailAdapter advDetailAdapter = this.adapter;
        String str = this.link;
        int i = AdvDetailAdapter.NO_MARGIN;
        // The link is fixed when the listener is built, so a view showing a different link needs a
        // new listener.
        DeepLinkUtil.openLink(advDetailAdapter.getContext(), str);
    }
}
