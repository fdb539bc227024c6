package com.sydenex.owner.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.owner.MainApplication;
import com.sydenex.owner.R;
import com.sydenex.owner.view.cases.activity.CaseDetailActivity;
import com.sydenex.owner.view.designer.activity.FindDesignersActivity;
import com.sydenex.owner.view.home.activity.SwitchAddressActivity;
import com.sydenex.owner.view.home.model.CityModel;
import com.sydenex.owner.view.inspection.activity.HouseInspectionDetailActivity;
import com.sydenex.owner.view.inspection.activity.HouseInspectionServiceActivity;
import com.sydenex.owner.view.renovation.activity.NewHouseRenovationActivity;
import com.sydenex.owner.view.renovation.activity.NewHouseRenovationHaveDesignChartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.util.StringUtils;
import launcher.AppDriver;
import testutil.TestBackend;

/** The home area's screens (issue 10) through their activities and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class HomeScreensTest {
    @Before
    public void setUp() {
        TestBackend.start();
    }

    private static <T extends Activity> T open(Class<T> clazz, Intent intent) {
        T activity = Robolectric.buildActivity(clazz, intent).setup().get();
        TestBackend.await(() -> !AppDriver.visibleTexts(activity).isEmpty());
        return activity;
    }

    private static RecyclerView list(Activity activity, int min) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= min && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void caseDetailShowsTheCaseFromTheServer() {
        CaseDetailActivity activity = open(CaseDetailActivity.class,
                new Intent().putExtra("CASE_ID", "1"));
        list(activity, 3);
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("89㎡现代简约两居"));
    }

    @Test
    public void switchCityStoresAndPostsTheChoice() {
        SwitchAddressActivity activity = open(SwitchAddressActivity.class, new Intent());
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("广州市"));
        List<String> texts = AppDriver.visibleTexts(activity);
        assertTrue(texts.toString(), texts.indexOf("G") < texts.indexOf("广州市") && texts.indexOf("B") < texts.indexOf("G"));
        View row = find(activity.getWindow().getDecorView(), "广州市");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("广州市", MainApplication.mainInstance.getSelectedCity().getCityName());
        assertEquals("广州市", StringUtils.getPreferenceObject("SELECTED_CITY", CityModel.class).getCityName());
    }

    @Test
    public void newHouseRenovationOpensTheDesignChartScreen() {
        NewHouseRenovationActivity activity = open(NewHouseRenovationActivity.class, new Intent());
        activity.findViewById(R.id.tvHaveDesign).performClick();
        assertEquals(NewHouseRenovationHaveDesignChartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inspectionListOpensItsDetail() {
        HouseInspectionServiceActivity activity = open(HouseInspectionServiceActivity.class, new Intent());
        list(activity, 20).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseInspectionDetailActivity.class.getName(), next.getComponent().getClassName());
        HouseInspectionDetailActivity detail = open(HouseInspectionDetailActivity.class, next);
        list(detail, 6);
        TestBackend.await(() -> AppDriver.visibleTexts(detail).contains("1/5"));
    }

    @Test
    public void findDesignersListsDesigners() {
        FindDesignersActivity activity = open(FindDesignersActivity.class, new Intent());
        assertEquals(20, list(activity, 20).getAdapter().getItemCount());
        assertTrue(AppDriver.visibleTexts(activity).contains("找设计师"));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
