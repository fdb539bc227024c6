package app.market.listener;

import android.view.View;

import com.sydenex.owner.view.product.fragment.MarketMenuListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MarketMenuClickListener implements View.OnClickListener {
    public final MarketMenuListFragment fragment;

    public MarketMenuClickListener(MarketMenuListFragment marketMenuListFragment) {
        this.fragment = marketMenuListFragment;
    }

    @Override
    public final void onClick(View view) {
        MarketMenuListFragment marketMenuListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(marketMenuListFragment, "this$0");
        marketMenuListFragment.loadMenuFragments();
    }
}
