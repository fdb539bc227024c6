package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.OrderSignInListActivity;
import com.sydenex.view.widget.popupwindow.MaskerPopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class SignInSortClickListener implements View.OnClickListener {

    public final OrderSignInListActivity activity;

    public SignInSortClickListener(OrderSignInListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OrderSignInListActivity this$0 = activity;
        int i = OrderSignInListActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int i2 = this$0.selectedSortIndex;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 == 3) {
                        this$0.applySort(this$0.sortTypeThird);
                    }
                } else {
                    this$0.applySort(this$0.sortTypeSecond);
                }
            } else {
                this$0.applySort(this$0.sortTypeFirst);
            }
        } else {
            this$0.applySort(this$0.sortTypeDefault);
        }
        MaskerPopupWindow maskerPopupWindow = this$0.popupWindow;
        if (maskerPopupWindow != null) {
            maskerPopupWindow.dismiss();
        }
        this$0.fetchData();
    }
}
