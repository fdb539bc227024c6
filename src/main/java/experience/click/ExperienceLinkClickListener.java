/*
 * Click handler for a link in the experience detail list. It hands the URL captured at
 * construction and the adapter's context to DeepLinkUtil.open, which decides where the link leads.
 */
package experience.click;

import android.view.View;

import com.sydenex.owner.deeplink.DeepLinkUtil;
import com.sydenex.owner.view.experience.adapter.ExperienceDetailAdapter;

public final class ExperienceLinkClickListener implements View.OnClickListener {
    public final ExperienceDetailAdapter adapter;
    public final String url;

    public ExperienceLinkClickListener(final ExperienceDetailAdapter adapter,
                                       final String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public final void onClick(final View view) {
        DeepLinkUtil.open(adapter.getContext(), url);
    }
}
