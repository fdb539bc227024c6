/*
 * Handles pull-to-refresh on the account screen: it turns on the refreshing indicator of the
 * fragment's SwipeRefreshLayout when it can find it, then calls loadStatistics.
 */
package app.main.listener;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydenex.owner.R;
import com.sydenex.owner.view.main.AccountFragment;

public final class AccountSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AccountFragment fragment;

    public AccountSwipeRefreshListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // getView() is null before the fragment's view exists or after it is destroyed; then only
        // the reload runs.
        View root = fragment.getView();
        SwipeRefreshLayout layout = (SwipeRefreshLayout) (root == null ? null
                : root.findViewById(R.id.swipeRefreshLayout));
        if (layout != null) {
            layout.setRefreshing(true);
        }
        fragment.loadStatistics();
    }
}
