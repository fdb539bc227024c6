/*
 * Clears the selections of the filter group that belongs to the selected tab, then closes the
 * popup and reloads the list from the first page.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.OrderSignInListActivity;
import com.sydenex.view.widget.popupwindow.MaskerPopupWindow;

public final class SignInSortClickListener implements View.OnClickListener {

    public final OrderSignInListActivity activity;

    public SignInSortClickListener(OrderSignInListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Tabs 0, 1, 2 and 3 map to the country, area, style and room filters; for example,
        // selectedTab 2 clears styleFilters, while -1 or any other value clears nothing but still
        // reloads.
        int selectedTab = activity.selectedTab;
        if (selectedTab != 0) {
            if (selectedTab != 1) {
                if (selectedTab != 2) {
                    if (selectedTab == 3) {
                        activity.clearSelections(activity.roomFilters);
                    }
                } else {
                    activity.clearSelections(activity.styleFilters);
                }
            } else {
                activity.clearSelections(activity.areaFilters);
            }
        } else {
            activity.clearSelections(activity.countryFilters);
        }
        MaskerPopupWindow maskerPopupWindow = activity.filterPopup;
        if (maskerPopupWindow != null) {
            maskerPopupWindow.dismiss();
        }
        activity.pageIndex = 1;
        activity.fetchData();
    }
}
