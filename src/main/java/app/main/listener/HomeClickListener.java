/*
 * Routes clicks from the home screen's header views to activities opened through the fragment: the
 * location view opens address switching, the search view opens search, and the cart icon opens the
 * cart.
 */
package app.main.listener;

import android.view.View;

import com.sydenex.owner.R;
import com.sydenex.owner.view.cart.activity.CartActivity;
import com.sydenex.owner.view.home.activity.SwitchAddressActivity;
import com.sydenex.owner.view.main.HomeFragment;
import com.sydenex.owner.view.product.activity.SearchActivity;


public final class HomeClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A null view becomes a null id, which matches no branch, so nothing opens; the same
        // happens for any id not listed.
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        if (valueOf != null && valueOf.intValue() == R.id.tvLocation) {
            fragment.openActivity(SwitchAddressActivity.class);
        } else if (valueOf != null && valueOf.intValue() == R.id.tvSearch) {
            fragment.openActivity(SearchActivity.class);
        } else if (valueOf != null && valueOf.intValue() == R.id.ivCartView) {
            fragment.openActivity(CartActivity.class);
        }
    }
}
