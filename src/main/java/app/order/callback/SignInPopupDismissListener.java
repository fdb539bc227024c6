package app.order.callback;

import android.widget.PopupWindow;

import com.sydenex.owner.view.order.activity.OrderSignInListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SignInPopupDismissListener implements PopupWindow.OnDismissListener {

    public final OrderSignInListActivity activity;

    public SignInPopupDismissListener(OrderSignInListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        OrderSignInListActivity this$0 = activity;
        int i = OrderSignInListActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectedTab = -1;
        this$0.updateTabStates();
    }
}
