/*
 * Robolectric tests for the shop screens: the market's category tabs and grids, the category
 * product list with sorting, brand and specification filters and paging, the product detail with
 * its attribute dialog, cart, buy-now and favourite buttons, the cart's totals and editing, and
 * the search screen with its history. Helpers launch screens, lay out lists, find the next start
 * of a given screen and wait for the dialog tagged simple_dialog. Tests that touch the cart log in
 * and empty it first, so they do not depend on cart state earlier tests left. tearDown makes the
 * backend reachable again and closes what AppDriver opened.
 */
package com.sydenex.owner.view.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.activity.LoginActivity;
import com.sydenex.owner.view.cart.activity.CartActivity;
import com.sydenex.owner.view.cart.model.CartModel;
import com.sydenex.owner.view.main.MainActivity;
import com.sydenex.owner.view.main.MarketFragment;
import com.sydenex.owner.view.order.activity.CheckoutActivity;
import com.sydenex.owner.view.product.activity.CategoryActivity;
import com.sydenex.owner.view.product.activity.ProductCategoryActivity;
import com.sydenex.owner.view.product.activity.ProductDetailActivity;
import com.sydenex.owner.view.product.activity.SearchActivity;
import com.sydenex.owner.view.product.activity.SearchResultActivity;
import com.sydenex.owner.view.product.fragment.MarketChildFragment;
import com.sydenex.owner.view.product.fragment.MarketMenuListFragment;
import com.sydenex.owner.view.product.model.CategoryModel;
import com.sydenex.owner.view.product.model.ProductBean;
import com.sydenex.owner.view.product.model.ProductDetailModel;
import com.sydenex.view.widget.MultiStateView;
import com.sydenex.view.widget.QuantitySelectView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.net.client.ApiClient;
import app.util.StringUtils;
import launcher.AppDriver;
import testutil.TestBackend;

/** The market, product, search and cart jobs through their screens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    @After
    public void tearDown() {
        // Reachability is restored here too, so a test that fails while the backend is unreachable
        // does not break the ones after it.
        TestBackend.unreachable(false);
        // Closes the activities opened through AppDriver, which market() uses.
        AppDriver.closeAll();
    }

    private static <A extends Activity> A open(Class<A> cls, String key, String value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Drains the started-activity queue until an intent for expected turns up. Skipped intents are
     * consumed, so a later call cannot see them. If the queue runs out first, i is null and the
     * assertion fails.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && !expected.getName().equals(i.getComponent().getClassName()));
        assertNotNull("started " + expected.getSimpleName(), i);
        return i;
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * measure(0, 0) means unspecified in both directions. Scrolling to position and laying out
     * again binds that row even past the 20000-pixel area. The view returned is the child with
     * viewId, not the row itself.
     */
    private static View row(RecyclerView rv, int position, int viewId) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        rv.scrollToPosition(position);
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private static List<?> items(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /**
     * Dialogs are shown asynchronously, so this waits until one is attached under the shared tag.
     */
    private static DialogFragment dialog(FragmentActivity a) {
        TestBackend.await(() -> a.getSupportFragmentManager().findFragmentByTag("simple_dialog") != null);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("simple_dialog");
    }

    /**
     * Every row must be a ProductBean, or the cast throws.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object o : items(rv)) names.add(((ProductBean) o).getGoodsName());
        return names;
    }

    /**
     * Stores agree_PRIVACY_AGREEMENT as true before opening MainActivity, then presses the market
     * tab button. It then searches the attached fragments for MarketFragment, failing if none is
     * present.
     */
    private static MarketFragment market() {
        StringUtils.putBoolean("agree_PRIVACY_AGREEMENT", true);
        MainActivity main = AppDriver.open(MainActivity.class, null).get();
        main.findViewById(R.id.tvNavMarket).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MarketFragment) return (MarketFragment) f;
        throw new AssertionError("no Market tab");
    }

    /**
     * Joins every cart goods id with a trailing comma, for example "104,107,", and sends one
     * delete. The delete is skipped when the cart is already empty.
     */
    private static void emptyCart() {
        HttpResponse<?> r = ApiClient.getOrderService().cartList(new RequestParam().createRequestBody()).blockingFirst();
        StringBuilder ids = new StringBuilder();
        for (Object o : ((com.sydenex.model.CommonResult<?>) r.getData()).getList()) ids.append(((CartModel) o).getGoodsId()).append(',');
        if (ids.length() > 0) ApiClient.getOrderService().deleteCart(new RequestParam().put("goods_id", ids.toString()).createRequestBody()).blockingFirst();
    }

    private static void addToCart(String id, int n) {
        ApiClient.getOrderService().addToCart(new RequestParam().put("goods_id", id).put("goods_number", n).createRequestBody()).blockingFirst();
    }

    @Test
    public void marketShowsSecondLevelTabsAndThirdLevelGridAndOpensALeaf() {
        // A plain FragmentActivity hosts the menu, so it can be tested without the market around
        // it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketMenuListFragment menu = new MarketMenuListFragment();
        Bundle args = new Bundle();
        args.putString("category_id", "1");
        args.putString("category_name", "建材");
        menu.setArguments(args);
        // commitNow attaches the fragment synchronously, so its child fragments can be awaited
        // straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        // The wait covers both the child grid fragment being created and its adapter holding rows.
        TestBackend.await(() -> menu.getChildFragmentManager().getFragments().size() > 0
                && ((MarketChildFragment) menu.getChildFragmentManager().getFragments().get(0)).adapter.getItemCount() > 0);
        assertEquals(2, ((com.sydenex.view.widget.VerticalTabLayout) menu.requireView().findViewById(R.id.verticalTabLayout)).getTabCount());

        MarketChildFragment grid = (MarketChildFragment) menu.getChildFragmentManager().getFragments().get(0);
        List<?> cells = ((BaseQuickAdapter<?, ?>) grid.adapter).getData();
        // The grid's first cell is 瓷砖 and its second is 地砖, whose item type is 12.
        assertEquals("瓷砖", ((CategoryModel) cells.get(0)).getCateName());
        assertEquals("地砖", ((CategoryModel) cells.get(1)).getCateName());
        assertEquals(12, ((CategoryModel) cells.get(1)).getItemType());
        ((View) row(grid.recyclerView, 1, R.id.tvCategory).getParent()).performClick();
        Intent i = next(host, ProductCategoryActivity.class);
        assertEquals("111", i.getStringExtra("CATEGORY_ID"));
    }

    @Test
    public void categoryListSortsAndSendsTheBrandAndSpecificationFilters() {
        ProductCategoryActivity a = open(ProductCategoryActivity.class, "CATEGORY_ID", "11");
        RecyclerView rv = list(a, R.id.recycler_view);
        TestBackend.await(() -> items(rv).size() == 4);

        a.findViewById(R.id.flPriceSort).performClick();
        // The first tap sorts ascending, so the 45 wall tile leads; a second tap reverses to
        // descending.
        TestBackend.await(() -> names(rv).get(0).contains("墙砖"));   // 45 is the lowest price
        a.findViewById(R.id.flPriceSort).performClick();
        TestBackend.await(() -> names(rv).get(0).contains("米白"));   // 92, the highest

        a.findViewById(R.id.flBrand).performClick();
        // The brand choices live in the newest popup window, found through the application shadow.
        RecyclerView brands = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvAttributes);
        row(brands, 1, R.id.tvBrandsValue).performClick();   // 马可波罗
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvConfirm).performClick();
        TestBackend.await(() -> items(rv).size() == 1 && names(rv).get(0).contains("马可波罗"));

        a.findViewById(R.id.flBrand).performClick();
        // Reset in the brand popup brings back all four products.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvReset).performClick();
        TestBackend.await(() -> items(rv).size() == 4);

        a.findViewById(R.id.flSpecification).performClick();
        RecyclerView attrs = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvAttributes);
        // Finds the 米白 value by scanning the popup's nodes. If none matches, mibai stays -1 and
        // row() fails at that position.
        int mibai = -1;
        for (int p = 0; p < attrs.getAdapter().getItemCount(); p++) {
            Object node = ((BaseQuickAdapter<?, ?>) attrs.getAdapter()).getData().get(p);
            if ("米白".equals(((com.sydenex.owner.view.product.model.NodeModel<?>) node).getValue())) mibai = p;
        }
        row(attrs, mibai, R.id.txt_product_attribute_value).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvConfirm).performClick();
        TestBackend.await(() -> items(rv).size() == 1 && names(rv).get(0).contains("米白"));
    }

    @Test
    public void productDetailPicksAnAttributeAddsToCartBuysNowAndFavourites() {
        TestBackend.login();
        emptyCart();
        ProductDetailActivity a = open(ProductDetailActivity.class, "PRODUCT_ID", "102");
        RecyclerView rv = list(a, R.id.recycler_view);
        // The bottom bar becoming visible is the signal that the product detail has loaded.
        TestBackend.await(() -> a.findViewById(R.id.clBottomView).getVisibility() == View.VISIBLE);
        // Row 1 is the title and row 2 the chosen attribute text; row 0 is the banner.
        assertEquals("东鹏 哑光地砖 灰色 600x600", ((TextView) row(rv, 1, R.id.tv_product_title)).getText().toString());
        assertEquals("灰色 600x600", ((TextView) row(rv, 2, R.id.tvProductAttr)).getText().toString());

        android.view.ViewGroup banner = (android.view.ViewGroup) row(rv, 0, R.id.svpIcon);
        banner.getChildAt(0).performClick();
        // The first banner page opens the photo preview with all three images.
        assertEquals(3, next(a, com.sydenex.owner.view.product.activity.PhotosPreviewActivity.class).getStringArrayListExtra("PREVIEW_IMAGES").size());
        a.findViewById(R.id.tvCustomerService).performClick();
        next(a, com.sydenex.owner.view.messages.activity.MessagesServiceActivity.class);
        shadowOf(a).clickMenuItem(R.id.action_message);
        next(a, com.sydenex.owner.view.messages.activity.MessageActivity.class);

        a.findViewById(R.id.tvAddToCart).performClick();
        // Tapping add-to-cart opens the attribute dialog; row 1 of its attribute list is the 规格
        // group.
        DialogFragment d = dialog(a);
        RecyclerView values = (RecyclerView) row(d.requireView().findViewById(R.id.rvAttributes), 1, R.id.rv);   // 规格
        row(values, 0, R.id.tv).performClick();   // 800x800
        // Choosing 800x800 switches the price to one containing 89; pressing the plus button
        // raises the count from 1 to 2.
        TestBackend.await(() -> ((TextView) d.requireView().findViewById(R.id.tvShopPrice)).getText().toString().contains("89"));
        ((QuantitySelectView) d.requireView().findViewById(R.id.qsGoodsNumber)).rightView.performClick();   // 2
        d.requireView().findViewById(R.id.btnConfig).performClick();
        TestBackend.await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // The cart badge reaches 2 once the add has gone through.
        TestBackend.await(() -> ((com.sydenex.view.widget.badge.BadgeFrameLayout) a.findViewById(R.id.flCartView)).getCount() == 2);

        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView cartList = list(cart, R.id.recycler_view);
        TestBackend.await(() -> items(cartList).size() == 1);
        // The cart holds goods 101, the variant chosen in the dialog, not the opened 102; 2 × 89
        // gives ¥178.00.
        assertEquals("101", ((CartModel) items(cartList).get(0)).getGoodsId());
        assertEquals("¥178.00", ((TextView) cart.findViewById(R.id.tvTotalPrice)).getText().toString());

        a.findViewById(R.id.tvBuyNow).performClick();
        // Buy now reuses the dialog and starts a quick-buy checkout carrying goods 101.
        dialog(a).requireView().findViewById(R.id.btnConfig).performClick();
        Intent checkout = next(a, CheckoutActivity.class);
        assertTrue(checkout.getBooleanExtra("IS_QUICK_BUY", false));
        assertEquals("101", ((CartModel) checkout.getParcelableArrayListExtra("PRODUCTS").get(0)).getGoodsId());

        // Each tap on the favourite button toggles it, and the test waits for the checked state
        // after each one.
        a.findViewById(R.id.tvFavorites).performClick();
        TestBackend.await(() -> ((android.widget.CheckedTextView) a.findViewById(R.id.tvFavorites)).isChecked());
        a.findViewById(R.id.tvFavorites).performClick();
        TestBackend.await(() -> !((android.widget.CheckedTextView) a.findViewById(R.id.tvFavorites)).isChecked());
    }

    @Test
    public void loggedOutBuyersAreSentToLogInAndOffSaleProductsStayOutOfTheCart() {
        // Clearing the user's info logs out, so add-to-cart sends the buyer to LoginActivity.
        StringUtils.clearUserInfo();
        ProductDetailActivity a = open(ProductDetailActivity.class, "PRODUCT_ID", "112");
        TestBackend.await(() -> a.findViewById(R.id.clBottomView).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.tvAddToCart).performClick();
        next(a, LoginActivity.class);

        TestBackend.login();
        a.findViewById(R.id.tvAddToCart).performClick();
        dialog(a).requireView().findViewById(R.id.btnConfig).performClick();
        // Once logged in, confirming the off-sale product 112 shows the out-of-stock toast rather
        // than adding it.
        assertEquals("库存不足或已下架", ShadowToast.getTextOfLatestToast());
    }

    /** The demo user's cart screen holding 104 × 1 and 107 × 2. */
    private static CartActivity cartOf104And107() {
        TestBackend.login();
        emptyCart();
        addToCart("104", 1);
        addToCart("107", 2);
        CartActivity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Waits for both rows before handing the screen to the test.
        TestBackend.await(() -> items(list(a, R.id.recycler_view)).size() == 2);
        return a;
    }

    @Test
    public void cartTotalsChangesQuantitiesChecksRowsDeletesAndChecksOut() {
        CartActivity a = cartOf104And107();
        RecyclerView rv = list(a, R.id.recycler_view);
        TextView total = a.findViewById(R.id.tvTotalPrice);
        assertEquals("¥1843.00", total.getText().toString());   // 45 + 2 × 899

        ((QuantitySelectView) row(rv, 0, R.id.quantityView)).rightView.performClick();   // 104 × 2
        // Plus on row 0 makes 104 × 2: 90 + 1798 = 1888.
        TestBackend.await(() -> "¥1888.00".equals(total.getText().toString()));

        ((QuantitySelectView) row(rv, 0, R.id.quantityView)).editText.performClick();   // type a number
        // Tapping the number field opens an input dialog instead of editing in place.
        DialogFragment input = dialog(a);
        ((QuantitySelectView) input.requireView().findViewById(R.id.qsNumber)).editText.setText("3");
        input.requireView().findViewById(R.id.tvConfirm).performClick();
        TestBackend.await(() -> "¥1933.00".equals(total.getText().toString()));   // 3 × 45 + 1798

        // Unchecking row 1 leaves only 104 × 3, so the total drops to ¥135.00 and checkout sends
        // just that product.
        row(rv, 1, R.id.checkbox).performClick();   // uncheck the second row only
        TestBackend.await(() -> "¥135.00".equals(total.getText().toString()));
        a.findViewById(R.id.btnCheckOut).performClick();
        ArrayList<CartModel> products = next(a, CheckoutActivity.class).getParcelableArrayListExtra("PRODUCTS");
        assertEquals(1, products.size());
        assertEquals("104", products.get(0).getGoodsId());

        // Deleting a single row asks for confirmation, after which one row is left.
        row(rv, 1, R.id.btnDelete).performClick();
        dialog(a).requireView().findViewById(R.id.tvConfirm).performClick();
        TestBackend.await(() -> items(rv).size() == 1);

        // Edit mode shows delete-all; once the list is empty, the tvToHome link is visible.
        a.findViewById(R.id.tvCartEdit).performClick();
        a.findViewById(R.id.btnDeleteAll).performClick();
        dialog(a).requireView().findViewById(R.id.tvConfirm).performClick();
        TestBackend.await(() -> items(rv).isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvToHome).getVisibility());
    }

    @Test
    public void productDetailBannerPagesCountAndOpenTheirPictureAndTheCartIconOpensTheCart() {
        ProductDetailActivity a = open(ProductDetailActivity.class, "PRODUCT_ID", "102");
        RecyclerView rv = list(a, R.id.recycler_view);
        TestBackend.await(() -> a.findViewById(R.id.clBottomView).getVisibility() == View.VISIBLE);
        androidx.viewpager.widget.ViewPager banner = (androidx.viewpager.widget.ViewPager) row(rv, 0, R.id.svpIcon);
        TextView indicator = (TextView) row(rv, 0, R.id.tvIndicator);
        // The indicator starts at 1/3. setCurrentItem without smooth scrolling updates it to 3/3
        // at once.
        assertEquals("1/3", indicator.getText().toString());
        banner.setCurrentItem(2, false);
        assertEquals("3/3", indicator.getText().toString());
        // Clicking the last child, the page just added, opens the preview at position 2.
        banner.getChildAt(banner.getChildCount() - 1).performClick();   // the page just added
        assertEquals(2, next(a, com.sydenex.owner.view.product.activity.PhotosPreviewActivity.class).getIntExtra("PREVIEW_POSITION", -1));

        a.findViewById(R.id.flCartView).performClick();
        next(a, CartActivity.class);
    }

    @Test
    public void cartSelectsAllAndOpensTheProductOfARow() {
        CartActivity a = cartOf104And107();
        RecyclerView rv = list(a, R.id.recycler_view);
        TextView total = a.findViewById(R.id.tvTotalPrice);
        android.widget.CheckBox all = a.findViewById(R.id.cbAllChecked);
        // Every row starts checked. Unchecking all gives ¥0.00 and disables checkout.
        assertTrue(all.isChecked());
        all.performClick();
        assertEquals("¥0.00", total.getText().toString());
        assertFalse(a.findViewById(R.id.btnCheckOut).isEnabled());
        all.performClick();
        assertEquals("¥1843.00", total.getText().toString());
        // The button counts checked rows, not units: two rows hold three items, and it shows (2).
        assertEquals("去支付(2)", ((TextView) a.findViewById(R.id.btnCheckOut)).getText().toString());

        // The icon of row 1 opens the detail for product 107.
        row(rv, 1, R.id.imgIcon).performClick();
        assertEquals("107", next(a, ProductDetailActivity.class).getStringExtra("PRODUCT_ID"));
        // Resets at the end so the cart this test built does not carry into later test classes.
        TestBackend.reset();
    }

    @Test
    public void anOpenCartReloadsWhenTheProductDetailAddsToTheCart() {
        TestBackend.login();
        emptyCart();
        addToCart("104", 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView cartList = list(cart, R.id.recycler_view);
        // A cart screen with one row stays open while a product detail adds to the cart.
        TestBackend.await(() -> items(cartList).size() == 1);

        ProductDetailActivity a = open(ProductDetailActivity.class, "PRODUCT_ID", "107");
        // A badge count of 1 shows the detail has loaded the cart count before the add.
        TestBackend.await(() -> ((com.sydenex.view.widget.badge.BadgeFrameLayout) a.findViewById(R.id.flCartView)).getCount() == 1);
        a.findViewById(R.id.tvAddToCart).performClick();
        dialog(a).requireView().findViewById(R.id.btnConfig).performClick();
        // The still-open cart screen reloads to two rows without being reopened.
        TestBackend.await(() -> items(cartList).size() == 2);
        TestBackend.reset();
    }

    @Test
    public void searchSuggestsKeepsHistoryAndListsResults() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText et = a.findViewById(R.id.etSearch);
        et.requestFocus();
        et.setText("马桶");
        RecyclerView tips = list(a, R.id.rvSearchTips);
        // With focus and text in the box, two suggestions appear.
        TestBackend.await(() -> tips.getVisibility() == View.VISIBLE && tips.getAdapter().getItemCount() == 2);

        // Searching from the keyboard starts the result screen and records one history entry.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = next(a, SearchResultActivity.class);
        TestBackend.await(() -> list(a, R.id.rvHistory).getVisibility() == View.VISIBLE);
        assertEquals(1, list(a, R.id.rvHistory).getAdapter().getItemCount());
        // Tracing history with a cap of 10, newest first and repeats moved to the front: [马桶]
        // becomes [花洒, 马桶], then [马桶, 花洒], then [8 … 1, 马桶, 花洒]. That puts 8 at index 0 and 马桶 at
        // index 8.
        for (String word : new String[]{"花洒", "马桶", "1", "2", "3", "4", "5", "6", "7", "8"}) a.search(word);
        TestBackend.await(() -> list(a, R.id.rvHistory).getAdapter().getItemCount() == 10);   // at most 10, newest first, no repeats
        assertEquals("8", ((com.sydenex.owner.view.product.model.SearchHistoryModel) items(list(a, R.id.rvHistory)).get(0)).getContent());
        assertEquals("马桶", ((com.sydenex.owner.view.product.model.SearchHistoryModel) items(list(a, R.id.rvHistory)).get(8)).getContent());
        // Clearing the history hides its list.
        a.findViewById(R.id.ivCleanHistory).performClick();
        assertEquals(View.GONE, list(a, R.id.rvHistory).getVisibility());

        // The result screen is launched from the intent captured earlier and shows two results
        // under the keyword.
        SearchResultActivity r = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        RecyclerView rv = list(r, R.id.recycler_view);
        TestBackend.await(() -> items(rv).size() == 2);
        assertEquals("马桶", ((TextView) r.findViewById(R.id.tvSearch)).getText().toString());
    }

    @Test
    public void searchClearIconEmptiesTheBox() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText et = a.findViewById(R.id.etSearch);
        et.requestFocus();
        et.setText("马桶");
        // Text in the box adds an end drawable, the clear icon at index 2.
        assertNotNull(et.getCompoundDrawablesRelative()[2]);
        long now = android.os.SystemClock.uptimeMillis();
        // An ACTION_UP at the box's right edge lands on the icon; it empties the text and removes
        // the icon.
        et.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, et.getWidth() - 1, et.getHeight() / 2f, 0));
        assertEquals("", et.getText().toString());
        assertEquals(null, et.getCompoundDrawablesRelative()[2]);
    }

    @Test
    public void marketRetriesTheCategoryLoadsAfterAFailedLoad() {
        // With the backend unreachable, the market's state view goes to 1; after reachability
        // returns, the reload button brings the three category tabs.
        TestBackend.unreachable(true);
        MarketFragment market = market();
        MultiStateView state = market.requireView().findViewById(R.id.multiStateView);
        TestBackend.await(() -> state.getViewState() == 1);
        TestBackend.unreachable(false);
        state.getErrorView().findViewById(R.id.btnErrorReload).performClick();
        TabLayout tabs = market.requireView().findViewById(R.id.tabLayout);
        TestBackend.await(() -> tabs.getTabCount() == 3);

        // Made unreachable again before selecting tab 2, so that tab's second-level load is the
        // one that fails.
        TestBackend.unreachable(true);
        tabs.getTabAt(2).select();   // 灯具: its second level loads now
        MarketMenuListFragment lamps = (MarketMenuListFragment) market.getPagerAdapter().getItem(2);
        TestBackend.await(() -> lamps.getView() != null && ((MultiStateView) lamps.requireView().findViewById(R.id.menuMultiStateView)).getViewState() == 1);
        TestBackend.unreachable(false);
        ((MultiStateView) lamps.requireView().findViewById(R.id.menuMultiStateView)).getErrorView().findViewById(R.id.tvRefresh).performClick();
        TestBackend.await(() -> ((com.sydenex.view.widget.VerticalTabLayout) lamps.requireView().findViewById(R.id.verticalTabLayout)).getTabCount() == 1);
    }

    @Test
    public void marketHeaderOpensSearchAndCart() {
        MarketFragment market = market();
        market.requireView().findViewById(R.id.tvSearch).performClick();
        next(market.requireActivity(), SearchActivity.class);
        market.requireView().findViewById(R.id.ivCartView).performClick();
        next(market.requireActivity(), CartActivity.class);
    }

    @Test
    public void standaloneMarketShowsTheCategoryTabs() {
        // CategoryActivity shows the same three category tabs outside the main screen, ending with
        // 灯具.
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        TestBackend.await(() -> tabs.getTabCount() == 3);
        assertEquals("灯具", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void categoryListLoadsItsNextPageOnScrollAndOpensAProduct() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductCategoryActivity.class).putExtra("CATEGORY_ID", "11");
        // Only create() runs first, so pageSize can be set to 3 before start and resume send the
        // first request. The four 瓷砖 products then split into pages of three and one.
        org.robolectric.android.controller.ActivityController<ProductCategoryActivity> c = Robolectric.buildActivity(ProductCategoryActivity.class, i).create();
        ProductCategoryActivity a = c.get();
        a.pageSize = 3;   // the seed's 瓷砖 has 4 products: two pages
        c.start().postCreate(null).resume().visible();
        RecyclerView rv = list(a, R.id.recycler_view);
        TestBackend.await(() -> items(rv).size() == 3);
        // With three rows loaded, position 3 is the load-more footer; laying it out starts the
        // next page.
        row(rv, 3, R.id.load_more_loading_view);   // scrolled to the end
        TestBackend.await(() -> items(rv).size() == 4);
        // Position 3 now holds the fourth product; its row is bound before being clicked.
        row(rv, 3, R.id.tvName);
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The detail opens for the id of the product in that row.
        assertEquals(((ProductBean) items(rv).get(3)).getId(), next(a, ProductDetailActivity.class).getStringExtra("PRODUCT_ID"));
    }
}
