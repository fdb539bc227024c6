package app.order.callback;

import android.app.Activity;
import android.view.View;

import com.sydenex.owner.R;
import com.sydenex.owner.view.order.activity.OrderSignInDetailListActivity;

import java.util.Objects;

public final class OrderSignInDetailCloseListener implements View.OnClickListener {

    public final OrderSignInDetailListActivity activity;

    public OrderSignInDetailCloseListener(OrderSignInDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity this$0 = activity;
        int i = OrderSignInDetailListActivity.DEFAULT_INDEX;
        Objects.requireNonNull(this$0);
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        if (valueOf != null && valueOf.intValue() == R.id.iv_back) {
            this$0.finish();
        }
    }
}
