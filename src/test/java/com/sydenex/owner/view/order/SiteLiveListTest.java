/*
 * Robolectric tests for OrderSignInListActivity, the site list with a keyword search, area and
 * room-type filter popups, and a city switch. openList logs in, launches the screen and waits for
 * both the three sites and the room filters, so every test starts from the full, unfiltered list.
 * Filtering is driven through the popup rows and its buttons. The city change is delivered by
 * setting the application's selected city and posting the CityModel on the default EventBus.
 */
package com.sydenex.owner.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydenex.owner.MainApplication;
import com.sydenex.owner.R;
import com.sydenex.owner.view.home.activity.SwitchAddressActivity;
import com.sydenex.owner.view.home.model.CityModel;
import com.sydenex.owner.view.order.activity.OrderSignInListActivity;
import com.sydenex.owner.view.order.model.SiteLiveModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.TestBackend;

/** The site-live list (工地直播) with the app's own application, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SiteLiveListTest {
    private OrderSignInListActivity activity;
    /**
     * The activity's adapter, cast once so the tests can read its data.
     */
    private BaseQuickAdapter<?, ?> sites;

    @Before
    public void openList() {
        TestBackend.login();
        activity = Robolectric.buildActivity(OrderSignInListActivity.class).setup().get();
        sites = (BaseQuickAdapter<?, ?>) activity.adapter;
        // Both conditions are awaited together, so no test touches a filter popup before its
        // options exist.
        TestBackend.await(() -> sites.getData().size() == 3 && !activity.roomFilters.isEmpty());
    }

    /** Clicks the row at `position` of a list after a layout pass tall enough for every row. */
    private static void clickRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Without the layout above, rows past the visible area have no holder, and itemView would
        // throw.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchFilterByDistrictAndOpenASite() {
        ((EditText) activity.findViewById(R.id.etSearch)).setText("翠湖");
        activity.findViewById(R.id.tv_search).performClick();
        // The keyword 翠湖 narrows the list to a single site, whose row opens order 502.
        TestBackend.await(() -> sites.getData().size() == 1);
        clickRow(activity.recyclerView, 0);
        assertEquals("502", shadowOf(activity).getNextStartedActivity().getStringExtra("order_id"));

        ((EditText) activity.findViewById(R.id.etSearch)).setText("");
        activity.findViewById(R.id.tv_area).performClick();
        assertTrue(activity.filterPopup.isShowing());
        // Popup row 2 is checked, and tv_cancel is pressed to close the popup; the list then
        // reloads to the one site in 钟山名苑.
        clickRow(activity.getFilterRecyclerView(), 2);
        activity.filterPopup.getContentView().findViewById(R.id.tv_cancel).performClick();
        TestBackend.await(() -> sites.getData().size() == 1 && "钟山名苑".equals(((SiteLiveModel) sites.getData().get(0)).getVillageName()));
    }

    @Test
    public void resetClearsOnlyTheOpenTab() {
        // One country row and one room-type row are checked before the reset, so the test can tell
        // which group the reset touches.
        activity.findViewById(R.id.tv_area).performClick();
        clickRow(activity.getFilterRecyclerView(), 0);
        activity.filterPopup.dismiss();
        activity.findViewById(R.id.tv_room_type).performClick();
        clickRow(activity.getFilterRecyclerView(), 1);
        assertTrue(activity.roomFilters.get(1).isChecked());

        // Reset is pressed while the room-type popup is open; afterwards the room choice is
        // cleared, the country choice is kept and the room-type header loses its selected state.
        activity.filterPopup.getContentView().findViewById(R.id.tv_reset).performClick();

        assertFalse(activity.roomFilters.get(1).isChecked());
        assertTrue(activity.countryFilters.get(0).isChecked());
        assertFalse(activity.findViewById(R.id.tv_room_type).isSelected());
    }

    @Test
    public void choosingACityShowsItAndReloads() {
        TextView city = activity.findViewById(R.id.tv_select_city);
        city.performClick();
        assertEquals(SwitchAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Checks country row 0 beforehand, so the later await shows that the city change cleared
        // it.
        activity.countryFilters.get(0).setChecked(true);
        // The city is stored on the application first and then posted, and the activity reacts by
        // showing the name, rebuilding three unchecked country filters and reloading all three
        // sites.
        CityModel chosen = new CityModel("3201", "南京市", "nanjingshi", 0);
        MainApplication.mainInstance.setSelectedCity(chosen);
        EventBus.getDefault().post(chosen);

        assertEquals("南京市", city.getText().toString());
        TestBackend.await(() -> activity.countryFilters.size() == 3 && !activity.countryFilters.get(0).isChecked());
        TestBackend.await(() -> sites.getData().size() == 3);
    }
}
