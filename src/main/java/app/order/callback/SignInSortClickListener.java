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
        int i2 = this$0.selectedTab;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 == 3) {
                        this$0.clearSelections(this$0.roomFilters);
                    }
                } else {
                    this$0.clearSelections(this$0.styleFilters);
                }
            } else {
                this$0.clearSelections(this$0.areaFilters);
            }
        } else {
            this$0.clearSelections(this$0.countryFilters);
        }
        MaskerPopupWindow maskerPopupWindow = this$0.filterPopup;
        if (maskerPopupWindow != null) {
            maskerPopupWindow.dismiss();
        }
        this$0.pageIndex = 1;
        this$0.fetchData();
    }
}
