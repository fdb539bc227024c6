/*
 * Exercises the home area's screens (case detail, city switch, new-house renovation, inspection
 * list and detail, designers, the home banners, tabs and ads) by opening their activities under
 * Robolectric with MainApplication. Server data reaches the views asynchronously, so every check
 * goes through TestBackend.await until the expected text or item count shows up. setUp starts the
 * server; tearDown makes it reachable again and closes what AppDriver opened, so one test's
 * unreachable(true) does not carry into the next. Helpers find a view by its exact text, climb to
 * the RecyclerView row that owns it, and pop the next started intent to check its target class.
 */
package com.sydenex.owner.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sydenex.owner.MainApplication;
import com.sydenex.owner.R;
import com.sydenex.owner.view.cases.activity.CaseDetailActivity;
import com.sydenex.owner.view.cases.activity.SmallAdvActivity;
import com.sydenex.owner.view.designer.activity.FindDesignersActivity;
import com.sydenex.owner.view.experience.activity.ExperienceDetailActivity;
import com.sydenex.owner.view.home.fragment.HomeCaseFragment;
import com.sydenex.owner.view.home.fragment.HomeExperienceFragment;
import com.sydenex.owner.view.home.activity.SwitchAddressActivity;
import com.sydenex.owner.view.home.model.CityModel;
import com.sydenex.owner.view.inspection.activity.HouseInspectionDetailActivity;
import com.sydenex.owner.view.inspection.activity.HouseInspectionServiceActivity;
import com.sydenex.owner.view.main.MainActivity;
import com.sydenex.owner.view.messages.activity.MessageActivity;
import com.sydenex.owner.view.order.activity.OrderSignInListActivity;
import com.sydenex.owner.view.product.activity.ProductDetailActivity;
import com.sydenex.owner.view.renovation.activity.NewHouseRenovationActivity;
import com.sydenex.owner.view.renovation.activity.NewHouseRenovationHaveDesignChartActivity;
import com.sydenex.view.widget.MultiStateView;

import org.junit.After;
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

/** The home area's screens through their activities and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class HomeScreensTest {
    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        // Reachability is restored here as well, so it also holds after a test that failed while
        // the server was unreachable.
        TestBackend.unreachable(false);
        AppDriver.closeAll();
    }

    /**
     * Sets the privacy-agreement flag first, so MainActivity shows home content rather than the
     * consent dialog that MainActivityTest starts with.
     */
    private static MainActivity home() {
        StringUtils.putBoolean("agree_PRIVACY_AGREEMENT", true);
        return AppDriver.open(MainActivity.class, null).get();
    }

    /**
     * Waits for at least four banner items, then measures and lays the list out at 1080 by 20000
     * pixels. The tall layout binds rows far down the list to child views, so find can reach their
     * texts.
     */
    private static RecyclerView banners(MainActivity activity) {
        RecyclerView banners = activity.findViewById(R.id.rvBanners);
        TestBackend.await(() -> banners.getAdapter().getItemCount() >= 4);
        banners.measure(0, 0);
        banners.layout(0, 0, 1080, 20000);
        return banners;
    }

    /**
     * Precondition: view lies inside a RecyclerView, otherwise the climb runs off the root. The
     * result is the list's direct child, the row that the row click handlers are expected on.
     */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Pops the next started intent from the shadow, so each call consumes one. It fails unless the
     * component matches expected, and it returns the intent so callers can read extras or open the
     * target with it.
     */
    private static Intent started(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Builds and sets up the activity, then waits until at least one visible text exists, so no
     * assertion runs against an empty window.
     */
    private static <T extends Activity> T open(Class<T> clazz, Intent intent) {
        T activity = Robolectric.buildActivity(clazz, intent).setup().get();
        TestBackend.await(() -> !AppDriver.visibleTexts(activity).isEmpty());
        return activity;
    }

    /**
     * Waits for an adapter with at least min items and at least one attached child, so
     * getChildAt(0) and row clicks have something to act on.
     */
    private static RecyclerView list(Activity activity, int min) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= min && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void caseDetailShowsTheCaseFromTheServer() {
        CaseDetailActivity activity = open(CaseDetailActivity.class,
                new Intent().putExtra("CASE_ID", "1"));
        // At least three items must be bound before the case title is looked for.
        list(activity, 3);
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("89㎡现代简约两居"));
    }

    @Test
    public void switchCityStoresAndPostsTheChoice() {
        SwitchAddressActivity activity = open(SwitchAddressActivity.class, new Intent());
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("广州市"));
        List<String> texts = AppDriver.visibleTexts(activity);
        // Index letters must come before their cities: B before G, and G before the city that
        // follows it. The texts list is printed if the order check fails.
        assertTrue(texts.toString(), texts.indexOf("G") < texts.indexOf("广州市") && texts.indexOf("B") < texts.indexOf("G"));
        View row = find(activity.getWindow().getDecorView(), "广州市");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        assertTrue(activity.isFinishing());
        // The choice must land both in the application's in-memory selected city and in
        // preferences under SELECTED_CITY.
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
        // Waits for twenty items and clicks the first row; the intent it starts then opens the
        // detail, so the detail gets the extras the list put in.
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
        // The first page holds exactly twenty designers.
        assertEquals(20, list(activity, 20).getAdapter().getItemCount());
        assertTrue(AppDriver.visibleTexts(activity).contains("找设计师"));
    }

    @Test
    public void homeRetriesTheBannersAfterAFailedLoad() {
        // With the server unreachable the home load fails and the state view reaches state 1.
        // Retrying after reachability returns must load the banners and bring the state back to 0.
        TestBackend.unreachable(true);
        MainActivity activity = home();
        MultiStateView state = activity.findViewById(R.id.multiStateView);
        TestBackend.await(() -> state.getViewState() == 1);
        TestBackend.unreachable(false);
        state.getErrorView().findViewById(R.id.tvBtnRetry).performClick();
        banners(activity);
        assertEquals(0, state.getViewState());
    }

    @Test
    public void siteSignInCardOpensTheSiteLiveList() {
        MainActivity activity = home();
        ((View) find(banners(activity), "工地签到").getParent()).performClick();
        started(activity, OrderSignInListActivity.class);
    }

    @Test
    public void caseAndExperienceTabsListTheServersArticlesAndOpenThem() {
        MainActivity activity = home();
        banners(activity);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The tab is selected before its fragment is taken from the adapter; waiting for one title
        // first ensures the list has been filled before another row is clicked.
        pager.setCurrentItem(1);
        HomeCaseFragment cases = (HomeCaseFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        TestBackend.await(() -> find(cases.recyclerView, "140㎡新中式") != null);
        row(find(cases.recyclerView, "89㎡现代简约两居")).performClick();
        // The CASE_ID extra must carry the clicked case's id, 1.
        assertEquals("1", started(activity, CaseDetailActivity.class).getStringExtra("CASE_ID"));

        pager.setCurrentItem(2);
        HomeExperienceFragment experiences = (HomeExperienceFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        TestBackend.await(() -> find(experiences.recyclerView, "天河体验馆") != null);
        row(find(experiences.recyclerView, "南山体验馆")).performClick();
        // The intent the row started is used to open the detail, so it receives the same extras.
        ExperienceDetailActivity detail = open(ExperienceDetailActivity.class, started(activity, ExperienceDetailActivity.class));
        TestBackend.await(() -> AppDriver.visibleTexts(detail).contains("厨房样板间"));
    }

    @Test
    public void smallAdShowsTheServersBlocksAndABlockOpensItsLink() {
        MainActivity activity = home();
        ((View) find(banners(activity), "卫浴专场").getParent()).performClick();
        SmallAdvActivity ad = open(SmallAdvActivity.class, started(activity, SmallAdvActivity.class));
        TestBackend.await(() -> AppDriver.visibleTexts(ad).contains("智能马桶"));
        row(find(ad.recyclerView, "智能马桶")).performClick();
        // A block row must open the product detail with PRODUCT_ID 105.
        assertEquals("105", started(ad, ProductDetailActivity.class).getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void detailMenuOpensMessagesAndShareAndGoesBackToHome() {
        MainActivity main = home();
        // Moving the main screen off the home tab first means the final check shows that menu_shop
        // brought it back to home, not only that it closed the detail.
        main.findViewById(R.id.tvNavMarket).performClick();
        CaseDetailActivity detail = open(CaseDetailActivity.class, new Intent().putExtra("CASE_ID", "1"));
        shadowOf(detail).clickMenuItem(R.id.menu_msg);
        started(detail, MessageActivity.class);
        shadowOf(detail).clickMenuItem(R.id.menu_share);
        // Share is checked only by its dialog fragment appearing under the simple_dialog tag.
        TestBackend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("simple_dialog") != null);
        shadowOf(detail).clickMenuItem(R.id.menu_shop);
        TestBackend.await(detail::isFinishing);
        assertTrue(main.findViewById(R.id.rvBanners).isShown());
    }

    /**
     * Depth-first search over children in index order; returns the first TextView whose text
     * equals text exactly, or null when none matches.
     */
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
