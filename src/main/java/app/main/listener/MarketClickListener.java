package app.main.listener;

import android.view.View;

import com.sydenex.owner.R;
import com.sydenex.owner.view.cart.activity.CartActivity;
import com.sydenex.owner.view.main.MarketFragment;
import com.sydenex.owner.view.product.activity.SearchActivity;
import com.sydenex.view.base.fragment.BaseFragment;

import java.util.Objects;

public final class MarketClickListener implements View.OnClickListener {

    public final MarketFragment fragment;

    public MarketClickListener(MarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment this$0 = fragment;
        Objects.requireNonNull(this$0);
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        if (valueOf != null && valueOf.intValue() == R.id.tvSearch) {
            this$0.openActivity(SearchActivity.class);
            return;
        }
        if (valueOf != null && valueOf.intValue() == R.id.ivCartView) {
            this$0.openActivity(CartActivity.class);
        }
    }
}
