/*
 * Drives MainActivity from a cold start under Robolectric with MainApplication. It covers the
 * privacy consent, tab switching, home banners and shortcuts, back handling, the version check and
 * update download, the customer-service user across login, logout and token expiry, and the cart
 * and account badges. State lives on the TestBackend server and in app preferences. Tests set it
 * up in advance through API calls or the Admin endpoints, then start the screen and poll with
 * TestBackend.await until the answers show up in the views. Screens are opened through AppDriver
 * and checked mostly by their visible texts or by the class of the next started intent.
 */
package com.sydenex.owner.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qiyukf.unicorn.api.Unicorn;
import com.sydenex.owner.MainApplication;
import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.activity.LoginActivity;
import com.sydenex.owner.view.account.model.UserModel;
import com.sydenex.owner.view.cart.activity.CartActivity;
import com.sydenex.owner.view.cases.activity.SmallAdvActivity;
import com.sydenex.owner.view.product.activity.ProductDetailActivity;
import com.sydenex.owner.view.product.activity.SearchActivity;
import com.sydenex.owner.view.home.activity.SwitchAddressActivity;
import com.sydenex.owner.view.renovation.activity.KitchenAndBathroomRenovationActivity;
import com.sydenex.owner.view.renovation.activity.NewHouseRenovationActivity;
import com.sydenex.owner.view.renovation.activity.OldHouseRenovationActivity;
import com.sydenex.owner.view.renovation.activity.OtherRenovationActivity;
import com.sydenex.owner.view.renovation.activity.PaintRenewalActivity;
import com.sydenex.owner.view.renovation.activity.ScatteredRenovationActivity;
import com.sydenex.owner.view.settings.activity.SettingsActivity;
import com.sydenex.owner.view.settings.dialog.CheckVersionDialog;
import com.sydenex.view.widget.badge.BadgeFrameLayout;
import com.sydenex.view.widget.badge.BadgeTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.net.client.ApiClient;
import app.net.client.service.FavoriteApi;
import app.util.StringUtils;
import io.reactivex.rxjava3.core.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import launcher.AppDriver;
import testutil.TestBackend;

/** The start, the main screen's and the home page's jobs, through MainActivity and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        // The server is reset before each test as well as after, so a test starts from the same
        // server state whatever ran before it.
        TestBackend.reset();
    }

    /** Ends the screens a test opened and gives the next tests the seed back. */
    @After
    public void tearDown() {
        AppDriver.closeAll();
        TestBackend.reset();
    }

    /** The stand-in server's own endpoints that set its state (the app has no request for them). */
    interface Admin {
        /**
         * Tests post version_name and description here before starting a screen, so the startup
         * version check sees that version.
         */
        @POST("admin/version")
        Flowable<Object> version(@Body RequestBody body);

        /**
         * Posts follow_user_id under the current session; the account test then expects a
         * followers count of 1.
         */
        @POST("follow/add")
        Flowable<Object> follow(@Body RequestBody body);
    }

    /**
     * Returns the activity only; tests that must notice the activity being recreated call started
     * and keep the controller.
     */
    private static MainActivity start(boolean agreed) {
        return started(agreed).get();
    }

    /**
     * agreed only ever writes true; with false, the consent dialog is expected because the flag is
     * absent. The method waits until some text is visible before returning.
     */
    private static ActivityController<MainActivity> started(boolean agreed) {
        if (agreed) StringUtils.putBoolean("agree_PRIVACY_AGREEMENT", true);
        ActivityController<MainActivity> controller = AppDriver.open(MainActivity.class, null);
        TestBackend.await(() -> !AppDriver.visibleTexts(controller.get()).isEmpty());
        return controller;
    }

    /**
     * Linear scan of the activity's own fragment manager. It returns the first instance of type,
     * or null, so callers wait for non-null before they use it.
     */
    private static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Logs the demo user in through the login screen. */
    private static void logIn() {
        // Types the demo credentials and waits for the login screen to finish itself, the outcome
        // a successful login is expected to have.
        LoginActivity login = AppDriver.open(LoginActivity.class, null).get();
        ((TextView) login.findViewById(R.id.etLoginPhone)).setText(TestBackend.DEMO_PHONE);
        ((TextView) login.findViewById(R.id.etLoginPassword)).setText(TestBackend.DEMO_PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        TestBackend.await(login::isFinishing);
    }

    /** Logs out through Settings and its confirmation. */
    private static void logOut() {
        SettingsActivity settings = AppDriver.open(SettingsActivity.class, null).get();
        settings.findViewById(R.id.tvLogOut).performClick();
        // Idling lets the confirmation dialog fragment be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("simple_dialog")).requireView().findViewById(R.id.tvConfirm).performClick();
        // Runs the logout work that the confirm click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView banners(MainActivity activity) {
        RecyclerView banners = activity.findViewById(R.id.rvBanners);
        // Unlike the home-screens helper, this one needs no manual layout, but it also waits for
        // attached children, so banner rows can be clicked.
        TestBackend.await(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() >= 4 && banners.getChildCount() > 0);
        return banners;
    }

    @Test
    public void startsToPrivacyDialogAndConsentShowsHome() {
        MainActivity activity = start(false);
        List<String> texts = AppDriver.visibleTexts(activity);
        assertTrue(texts.contains("同意") && texts.contains("不同意"));
        List<View> roots = AppDriver.roots(activity);
        // The consent dialog is the newest window root; its tvConfirm agrees.
        roots.get(roots.size() - 1).findViewById(R.id.tvConfirm).performClick();
        banners(activity);
        // The consent must be stored, not only dismissed.
        assertTrue(StringUtils.readForever("agree_PRIVACY_AGREEMENT", false));
        texts = AppDriver.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("优惠", "案例", "经验", "深圳市")) && !texts.contains("不同意"));
    }

    @Test
    public void disagreeClosesTheApp() {
        MainActivity activity = start(false);
        List<View> roots = AppDriver.roots(activity);
        // tvCancel on the same dialog declines, and the activity must finish.
        roots.get(roots.size() - 1).findViewById(R.id.tvCancel).performClick();
        TestBackend.await(activity::isFinishing);
    }

    @Test
    public void eachTabShowsItsContent() {
        MainActivity activity = start(true);
        activity.findViewById(R.id.tvNavMarket).performClick();
        // Each tab click is checked by a text that only that tab's content shows.
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("建材"));
        activity.findViewById(R.id.tvNavMessages).performClick();
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("清除未读"));
        activity.findViewById(R.id.tvNavAccount).performClick();
        TestBackend.await(() -> AppDriver.visibleTexts(activity).containsAll(List.of("登录", "我的订单")));
    }

    @Test
    public void bannerOpensItsDeepLink() {
        MainActivity activity = start(true);
        // The carousel sits in the first banner row. Its first page must start SmallAdvActivity
        // with ADV_ID 1.
        ViewPager carousel = (ViewPager) ((ViewGroup) banners(activity).getChildAt(0)).findViewById(R.id.sladsLoopViewPager);
        TestBackend.await(() -> carousel.getChildCount() > 0);
        carousel.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmallAdvActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("ADV_ID"));
    }

    @Test
    public void cityLabelOpensSwitchCity() {
        MainActivity activity = start(true);
        activity.findViewById(R.id.tvLocation).performClick();
        assertEquals(SwitchAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneKeyRenovationOptionsOpenTheirScreens() {
        MainActivity activity = start(true);
        // options and screens are parallel arrays: option i must start screens[i]. The dialog is
        // reopened and awaited on every round, and the newest root is taken as the dialog.
        int[] options = {R.id.tvNewHouse, R.id.tvOldHouse, R.id.tvKitchenAndBathroom, R.id.tvPaintRenewal, R.id.tvScatteredRenovation, R.id.tvOtherRenovation};
        Class<?>[] screens = {NewHouseRenovationActivity.class, OldHouseRenovationActivity.class, KitchenAndBathroomRenovationActivity.class,
                PaintRenewalActivity.class, ScatteredRenovationActivity.class, OtherRenovationActivity.class};
        for (int i = 0; i < options.length; i++) {
            activity.findViewById(R.id.flOneKeyRenovation).performClick();
            TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("一键装修"));
            List<View> roots = AppDriver.roots(activity);
            roots.get(roots.size() - 1).findViewById(options[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void headerAndPromotionGridOpenTheirScreens() {
        MainActivity activity = start(true);
        activity.findViewById(R.id.tvSearch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ivCartView).performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("东鹏 哑光地砖 灰色 800x800"));
        // The product name is climbed to its RecyclerView row; clicking the row must start the
        // product detail with PRODUCT_ID 101.
        View item = find(activity.getWindow().getDecorView(), "东鹏 哑光地砖 灰色 800x800");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void startOffersANewerVersionOnly() {
        MainActivity same = start(true);
        banners(same);
        long settled = System.currentTimeMillis() + 500; // the version answer has come by then
        // Busy-waits until half a second has passed on the wall clock, so the absent dialog is
        // checked only after the seeded version's answer had time to arrive.
        TestBackend.await(() -> System.currentTimeMillis() > settled);
        assertNull(fragment(same, CheckVersionDialog.class));
        // Raises the server's version to 1.3, after which a fresh MainActivity must offer the
        // update.
        ApiClient.Factory.create(Admin.class).version(new RequestParam().put("version_name", "1.3")
                .put("description", "1.修复已知问题\\n2.优化体验").createRequestBody()).blockingFirst();
        MainActivity newer = start(true);
        TestBackend.await(() -> fragment(newer, CheckVersionDialog.class) != null);
        TextView description = fragment(newer, CheckVersionDialog.class).requireView().findViewById(R.id.tvVersionDescription);
        assertEquals("1.修复已知问题\n2.优化体验", description.getText().toString());
    }

    @Test
    public void backOnAnotherTabReturnsHomeAndDoubleBackOnHomeExits() {
        MainActivity activity = start(true);
        activity.findViewById(R.id.tvNavMarket).performClick();
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("建材"));
        // First back on the market tab returns to home without finishing. The second back, on
        // home, only shows the toast. The third, right after, finishes the activity and kills the
        // process once the looper has advanced one second.
        activity.onBackPressed();
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("深圳市") && !AppDriver.visibleTexts(activity).contains("建材"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void doubleTapOnTheHomeTabReloadsTheBanners() {
        MainActivity activity = start(true);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) banners(activity).getAdapter();
        List<?> shown = adapter.getData();
        View home = activity.findViewById(R.id.tvNavHome);
        long t = SystemClock.uptimeMillis();
        // Each row is {offset in ms from t, action}: down and up at 0 and 50, then again at 150
        // and 200. These are two taps 150 ms apart, which must count as a double tap and reload
        // the banners.
        int[][] taps = {{0, MotionEvent.ACTION_DOWN}, {50, MotionEvent.ACTION_UP}, {150, MotionEvent.ACTION_DOWN}, {200, MotionEvent.ACTION_UP}};
        // obtain takes the down time t, the event time t plus the offset, the action, x and y of
        // 10, and no meta state.
        for (int[] tap : taps) home.dispatchTouchEvent(MotionEvent.obtain(t, t + tap[0], tap[1], 10, 10, 0));
        // The check compares references, so it passes only once the adapter holds a different list
        // object with at least four items.
        TestBackend.await(() -> adapter.getData() != shown && adapter.getItemCount() >= 4);
    }

    @Test
    public void customerServiceUserFollowsLoginLogoutAndTokenExpiry() {
        MainActivity activity = start(true);
        logIn();
        // After each login the customer-service user id must be owner_1, and after logout no user
        // may remain.
        assertEquals("owner_1", Unicorn.getUserInfo().userId);
        logOut();
        assertNull(Unicorn.getUserInfo());
        logIn();
        assertEquals("owner_1", Unicorn.getUserInfo().userId);
        TestBackend.reset(); // the server forgets the session: the next request answers 20003
        // Opening the account tab makes a request with the now unknown session. Its rejection must
        // both clear the customer-service user and log the app out.
        activity.findViewById(R.id.tvNavAccount).performClick();
        TestBackend.await(() -> Unicorn.getUserInfo() == null);
        assertFalse(StringUtils.isLoggedIn());
    }

    @Test
    public void cartBadgesOfHomeAndMarketFollowTheCartAndHideWhenLoggedOut() {
        // Logs in and puts three of goods 102 in the cart before any screen exists, so both badges
        // should read 3 as soon as they load.
        TestBackend.login();
        ApiClient.getCartApi().addToCart(new RequestParam().put("goods_id", "102").put("goods_number", 3).createRequestBody()).blockingFirst();
        MainActivity activity = start(true);
        activity.findViewById(R.id.tvNavMarket).performClick();
        // The home badge is read while the market tab is in front; it must still be visible with
        // the count.
        TextView home = ((BadgeFrameLayout) fragment(activity, HomeFragment.class).requireView().findViewById(R.id.flCartView)).getBadge();
        TestBackend.await(() -> fragment(activity, MarketFragment.class) != null && fragment(activity, MarketFragment.class).getView() != null);
        TextView market = ((BadgeFrameLayout) fragment(activity, MarketFragment.class).requireView().findViewById(R.id.flCartView)).getBadge();
        TestBackend.await(() -> market.isShown() && "3".contentEquals(market.getText()));
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals("3", home.getText().toString());
        logOut();
        // Logging out through Settings must hide both badges.
        TestBackend.await(() -> market.getVisibility() == View.GONE && home.getVisibility() == View.GONE);
    }

    @Test
    public void accountTabShowsTheUserTheCountsAndTheOrderBadges() {
        // Registers a second user whose id is then posted to follow under the demo user's session.
        UserModel other = TestBackend.register("13912340017");
        TestBackend.login();
        ApiClient.Factory.create(Admin.class).follow(new RequestParam().put("follow_user_id", other.user_id).createRequestBody()).blockingFirst();
        // Two favourites, goods 101 and 102, so the favourites count must read 2.
        for (String id : new String[]{"101", "102"})
            ApiClient.Factory.create(FavoriteApi.class).addFavorite(new RequestParam().put("object_id", id).put("type", "1").createRequestBody()).blockingFirst();
        // A quick-buy shop order paid by alipay is created but not paid, which gives the
        // waiting-for-payment badge its 1.
        ApiClient.getFeedbackService().createOrder(new RequestParam().put("goods", List.of(Map.of("goods_id", "102", "goods_number", "1")))
                .put("pay_code", "alipay").put("is_quick_buy", "1").put("address_id", "1").createRequestBody()).blockingFirst();
        MainActivity activity = start(true);
        activity.findViewById(R.id.tvNavAccount).performClick();
        TestBackend.await(() -> "2".contentEquals(((TextView) activity.findViewById(R.id.tvFavoritesCount)).getText()));
        assertEquals("演示业主", ((TextView) activity.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvFollowersCount)).getText().toString());
        int[] badges = {R.id.tvWaitingForPaymentOrder, R.id.tvOrderServiceIng, R.id.tvServiceOrderAcceptance, R.id.tvServiceOrderFinished};
        int[] counts = {1, 1, 1, 1}; // a shop order to pay; the seed's service orders in decoration, acceptance, finished
        // counts[i] is the badge count expected on badges[i].
        for (int i = 0; i < badges.length; i++) assertEquals(counts[i], ((BadgeTextView) activity.findViewById(badges[i])).getBadgeCount());
        logOut();
        // After logout every order badge must drop to 0.
        for (int badge : badges) assertEquals(0, ((BadgeTextView) activity.findViewById(badge)).getBadgeCount());
    }

    @Test
    public void cityPickedInTheSwitchRecreatesTheMainScreenWithIt() {
        // Keeps the controller, because after the city pick its get() must return a new
        // MainActivity instance.
        ActivityController<MainActivity> main = started(true);
        MainActivity first = main.get();
        first.findViewById(R.id.tvLocation).performClick();
        SwitchAddressActivity cities = AppDriver.open(SwitchAddressActivity.class, shadowOf(first).getNextStartedActivity()).get();
        TestBackend.await(() -> AppDriver.visibleTexts(cities).contains("广州市"));
        View row = find(cities.getWindow().getDecorView(), "广州市");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // A different instance showing the chosen city, with the old city's text gone, shows the
        // main screen was recreated with the choice.
        TestBackend.await(() -> main.get() != first && AppDriver.visibleTexts(main.get()).contains("广州市"));
        assertFalse(AppDriver.visibleTexts(main.get()).contains("深圳市"));
    }

    @Test
    public void emptyCartsGoShoppingReturnsToHome() {
        TestBackend.login();
        MainActivity activity = start(true);
        activity.findViewById(R.id.tvNavMarket).performClick();
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("建材"));
        // The cart icon of the market fragment opens the cart; the started intent then opens
        // CartActivity, so it gets the same extras.
        fragment(activity, MarketFragment.class).requireView().findViewById(R.id.ivCartView).performClick();
        CartActivity cart = AppDriver.open(CartActivity.class, shadowOf(activity).getNextStartedActivity()).get();
        TestBackend.await(() -> cart.findViewById(R.id.tvToHome).isShown());
        cart.findViewById(R.id.tvToHome).performClick();
        // Go-shopping from the empty cart must select the home tab on the existing main screen and
        // finish the cart.
        assertTrue(((RadioButton) activity.findViewById(R.id.tvNavHome)).isChecked());
        assertTrue(cart.isFinishing());
    }

    @Test
    public void startUpUpdateDownloadsTheApkAndInstallsItWhenDone() throws Exception {
        // Posting 1.3 before the start makes the startup check offer the update dialog, whose
        // button starts the download.
        ApiClient.Factory.create(Admin.class).version(new RequestParam().put("version_name", "1.3")   // a newer version is out
                .put("description", "1.修复已知问题").createRequestBody()).blockingFirst();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = start(true);
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("立即更新"));
        List<View> roots = AppDriver.roots(activity);
        roots.get(roots.size() - 1).findViewById(R.id.tvUpdateVersion).performClick();
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        // The path comes from the last recorded download request. The shadow writes no file, so
        // the test creates it there before the completion broadcast.
        File apk = new File(shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getDestination().getPath());
        apk.getParentFile().mkdirs();
        apk.createNewFile();   // as the download manager would
        // The completion broadcast carries no download id, yet the app must still start an install
        // intent.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Intent[] install = new Intent[1];
        TestBackend.await(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The install URI goes through the fileProvider authority under external_files/Download,
        // ending in the APK's file name.
        assertEquals("content://com.sydenex.owner.fileProvider/external_files/Download/" + apk.getName(), install[0].getData().toString());
    }

    /**
     * Same search as in the home-screens test: depth-first, exact text match, null when nothing
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
