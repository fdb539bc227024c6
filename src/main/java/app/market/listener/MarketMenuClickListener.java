/*
 * Reloads the menu fragments of the held MarketMenuListFragment on every click, whichever view was
 * clicked.
 */
package app.market.listener;

import android.view.View;

import com.sydenex.owner.view.product.fragment.MarketMenuListFragment;

public final class MarketMenuClickListener implements View.OnClickListener {
    public final MarketMenuListFragment fragment;

    public MarketMenuClickListener(MarketMenuListFragment marketMenuListFragment) {
        this.fragment = marketMenuListFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loadMenuFragments();
    }
}
