/*
 * Handles clicks on the market screen's header, opening search for the search view and the cart
 * for the cart icon through the fragment.
 */
package app.main.listener;

import android.view.View;

import com.sydenex.owner.R;
import com.sydenex.owner.view.cart.activity.CartActivity;
import com.sydenex.owner.view.main.MarketFragment;
import com.sydenex.owner.view.product.activity.SearchActivity;


public final class MarketClickListener implements View.OnClickListener {

    public final MarketFragment fragment;

    public MarketClickListener(MarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        // Null views and any other id fail both checks and do nothing; the return keeps a matched
        // search click from being tested again.
        if (valueOf != null && valueOf.intValue() == R.id.tvSearch) {
            fragment.openActivity(SearchActivity.class);
            return;
        }
        if (valueOf != null && valueOf.intValue() == R.id.ivCartView) {
            fragment.openActivity(CartActivity.class);
        }
    }
}
