package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.OrderSignInListActivity;
import com.sydenex.view.widget.popupwindow.MaskerPopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class SignInPopupCancelClickListener implements View.OnClickListener {

    public final OrderSignInListActivity activity;

    public SignInPopupCancelClickListener(OrderSignInListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        OrderSignInListActivity this$0 = activity;
        int i = OrderSignInListActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MaskerPopupWindow maskerPopupWindow = this$0.filterPopup;
        if (maskerPopupWindow != null) {
            maskerPopupWindow.dismiss();
        }
        this$0.pageIndex = 1;
        this$0.fetchData();
    }
}
