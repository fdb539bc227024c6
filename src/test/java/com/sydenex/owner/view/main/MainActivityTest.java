package com.sydenex.owner.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sydenex.owner.MainApplication;
import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.util.List;

import app.util.StringUtils;
import launcher.AppDriver;
import testutil.TestBackend;

/** The start (issue 4) and the home page's jobs (issue 10), through MainActivity and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        TestBackend.start();
    }

    private static MainActivity start(boolean agreed) {
        if (agreed) StringUtils.putBoolean("agree_PRIVACY_AGREEMENT", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await(() -> !AppDriver.visibleTexts(activity).isEmpty());
        return activity;
    }

    private static RecyclerView banners(MainActivity activity) {
        RecyclerView banners = activity.findViewById(R.id.rvBanners);
        TestBackend.await(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() >= 4 && banners.getChildCount() > 0);
        return banners;
    }

    @Test
    public void startsToPrivacyDialogAndConsentShowsHome() {
        MainActivity activity = start(false);
        List<String> texts = AppDriver.visibleTexts(activity);
        assertTrue(texts.contains("同意") && texts.contains("不同意"));
        List<View> roots = AppDriver.roots(activity);
        roots.get(roots.size() - 1).findViewById(R.id.tvConfirm).performClick();
        banners(activity);
        assertTrue(StringUtils.readForever("agree_PRIVACY_AGREEMENT", false));
        texts = AppDriver.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("优惠", "案例", "经验", "深圳市")) && !texts.contains("不同意"));
    }

    @Test
    public void disagreeClosesTheApp() {
        MainActivity activity = start(false);
        List<View> roots = AppDriver.roots(activity);
        roots.get(roots.size() - 1).findViewById(R.id.tvCancel).performClick();
        TestBackend.await(activity::isFinishing);
    }

    @Test
    public void eachTabShowsItsContent() {
        MainActivity activity = start(true);
        activity.findViewById(R.id.tvNavMarket).performClick();
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("建材"));
        activity.findViewById(R.id.tvNavMessages).performClick();
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("清除未读"));
        activity.findViewById(R.id.tvNavAccount).performClick();
        TestBackend.await(() -> AppDriver.visibleTexts(activity).containsAll(List.of("登录", "我的订单")));
    }

    @Test
    public void bannerOpensItsDeepLink() {
        MainActivity activity = start(true);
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
        View item = find(activity.getWindow().getDecorView(), "东鹏 哑光地砖 灰色 800x800");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void emptyCartsGoShoppingReturnsToHome() {
        TestBackend.reset();
        TestBackend.login();
        MainActivity activity = start(true);
        activity.findViewById(R.id.tvNavMarket).performClick();
        TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("建材"));
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof MarketFragment) f.requireView().findViewById(R.id.ivCartView).performClick();
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> cart.findViewById(R.id.tvToHome).isShown());
        cart.findViewById(R.id.tvToHome).performClick();
        assertTrue(((RadioButton) activity.findViewById(R.id.tvNavHome)).isChecked());
        assertTrue(cart.isFinishing());
    }

    @Test
    public void startUpUpdateDownloadsTheApkAndInstallsItWhenDone() throws Exception {
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(TestBackend.start() + "admin/version")   // a newer version is out
                .post(new RequestParam().put("version_name", "1.3").createRequestBody()).build()).execute().close();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            MainActivity activity = start(true);
            TestBackend.await(() -> AppDriver.visibleTexts(activity).contains("立即更新"));
            List<View> roots = AppDriver.roots(activity);
            roots.get(roots.size() - 1).findViewById(R.id.tvUpdateVersion).performClick();
            ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
            File apk = new File(shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getDestination().getPath());
            apk.getParentFile().mkdirs();
            apk.createNewFile();   // as the download manager would
            activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            Intent[] install = new Intent[1];
            TestBackend.await(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("content://com.sydenex.owner.fileProvider/external_files/Download/" + apk.getName(), install[0].getData().toString());
        } finally {
            TestBackend.reset();   // back to the seed's version
        }
    }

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
