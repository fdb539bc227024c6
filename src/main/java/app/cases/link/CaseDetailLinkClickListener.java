/*
 * Opens the link bound to one case detail item when it is clicked. It hands the stored link string
 * and the adapter's context to the shared deep-link helper.
 */
package app.cases.link;

import android.view.View;

import com.sydenex.owner.deeplink.DeepLinkUtil;
import com.sydenex.owner.view.cases.adapter.CaseDetailAdapter;


public final class CaseDetailLinkClickListener implements View.OnClickListener {
    public final CaseDetailAdapter adapter;
    public final String link;

    public CaseDetailLinkClickListener(CaseDetailAdapter caseDetailAdapter, String str) {
        this.adapter = caseDetailAdapter;
        this.link = str;
    }

    @Override
    public final void onClick(View view) {
        CaseDetailAdapter caseDetailAdapter = this.adapter;
        String str = this.link;
        int i = CaseDetailAdapter.NO_MARGIN;
        // The link is fixed when the listener is built, so a view showing a different link needs a
        // new listener.
        DeepLinkUtil.openLink(caseDetailAdapter.getContext(), str);
    }
}
