/*
 * Retry handler for the home screen. It puts the fragment's MultiStateView into its loading state
 * when that view can be found, then calls loadBanners to fetch again.
 */
package app.main.listener;

import android.view.View;

import com.sydenex.owner.R;
import com.sydenex.owner.view.main.HomeFragment;
import com.sydenex.view.widget.MultiStateView;

public final class HomeRetryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeRetryClickListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        View root = fragment.getView();
        // Looked up on each click, because the fragment's root view may be absent.
        MultiStateView stateView = (MultiStateView) (root == null ? null : root.findViewById(R.id.multiStateView));
        if (stateView != null) {
            stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        fragment.loadBanners();
    }
}
