/*
 * Retry handler for the market screen. It calls loadCategories on the fragment again, whichever
 * view was clicked.
 */
package app.main.listener;

import android.view.View;

import com.sydenex.owner.view.main.MarketFragment;

public final class MarketRetryClickListener implements View.OnClickListener {
    public final MarketFragment fragment;

    public MarketRetryClickListener(final MarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.loadCategories();
    }
}
