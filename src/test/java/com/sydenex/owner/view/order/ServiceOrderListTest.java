/*
 * Robolectric tests that drive ServiceOrderListActivity's order tabs against TestBackend and check
 * what each card button starts or changes on the server. open() resets the backend, logs in and
 * launches the screen on the tab named by the POSITION extra. tab() confirms the pager landed
 * there and waits for that tab's adapter to hold an exact number of orders. view() and click() lay
 * out a card list and press one view of a card. Tests then read the next started intent, or query
 * the server through ApiClient to see the status an action left behind.
 */
package com.sydenex.owner.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.activity.MyLoveHomeFragment;
import com.sydenex.owner.view.account.model.MyLoveHome;
import com.sydenex.owner.view.order.activity.OrderGuaranteeDrawingActivity;
import com.sydenex.owner.view.order.activity.OrderSignInDetailListActivity;
import com.sydenex.owner.view.order.activity.OrderWriteReviewActivity;
import com.sydenex.owner.view.order.activity.ServiceOrderListActivity;
import com.sydenex.owner.view.order.fragment.OrderListFragment;
import com.sydenex.owner.view.order.model.OrderDetailModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.net.client.ApiClient;
import testutil.TestBackend;

/** Service (renovation) orders: the tabs opened at the chosen POSITION and the card buttons, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderListTest {

    /** Accepting changes an order's status; the next test classes of this JVM get the seed back. */
    @After
    public void resetServer() {
        TestBackend.reset();
    }

    /**
     * Resetting before login means each test that goes through here starts from the seed, whatever
     * earlier tests changed. The POSITION extra chooses the tab the pager opens on, which tab()
     * later asserts.
     */
    private static ServiceOrderListActivity open(int position) {
        TestBackend.reset();
        TestBackend.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceOrderListActivity.class).putExtra("POSITION", position);
        return Robolectric.buildActivity(ServiceOrderListActivity.class, intent).setup().get();
    }

    /**
     * For the tabs that the seed gives exactly one order.
     */
    private static OrderListFragment tab(ServiceOrderListActivity activity, int index) {
        return tab(activity, index, 1);
    }

    /**
     * The pager must already be on index, so a POSITION the activity ignored fails here. Idling
     * the main looper first lets pending fragment and adapter work run. The wait is on an exact
     * count, so a tab holding more or fewer orders than expected keeps the await from passing.
     */
    private static OrderListFragment tab(ServiceOrderListActivity activity, int index, int orders) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(index, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        OrderListFragment list = (OrderListFragment) activity.pagerAdapter.fragments.get(index);
        TestBackend.await(() -> ((BaseQuickAdapter<?, ?>) list.adapter).getData().size() == orders);
        return list;
    }

    /**
     * Measuring 1080 wide and up to 20000 tall makes the RecyclerView bind a holder for every row.
     * Without it findViewHolderForAdapterPosition returns null for unlaid rows and reading
     * itemView throws. An id of View.NO_ID returns the card itself rather than a child.
     */
    private static View view(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View card = list.findViewHolderForAdapterPosition(position).itemView;
        return id == View.NO_ID ? card : card.findViewById(id);
    }

    /** Clicks the view id of the first card, or the card itself for View.NO_ID. */
    private static void click(RecyclerView list, int id) {
        // Idling after the click lets work the click handler posted run before the caller inspects
        // started activities.
        view(list, 0, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inServiceCardOpensTheSiteAndTheLastTabIsMyHomes() {
        // Position 2 opens the third of six tabs; the sixth is MyLoveHomeFragment rather than an
        // OrderListFragment.
        ServiceOrderListActivity activity = open(2);
        assertEquals(6, activity.pagerAdapter.getCount());
        assertTrue(activity.pagerAdapter.fragments.get(5) instanceof MyLoveHomeFragment);

        // On this tab's single card, btn_today opens the site screen for order 501.
        click(tab(activity, 2).recyclerView, R.id.btn_today);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSignInDetailListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("order_id"));
    }

    @Test
    public void acceptingAnOrderFinishesItsAcceptance() {
        // Tab 3 holds order 502; the test presses btn_delete on its card as the accept action.
        ServiceOrderListActivity activity = open(3);
        OrderListFragment awaiting = tab(activity, 3);

        click(awaiting.recyclerView, R.id.btn_delete);

        // The server is queried directly until 502 reports status 3, and only then does the test
        // wait for the tab to reload empty.
        TestBackend.await(() -> ApiClient.getFeedbackService().getOrderDetail(new RequestParam().put("order_id", "502")
                .createRequestBody()).blockingFirst().getData().getOrderStatus() == 3);
        TestBackend.await(() -> ((BaseQuickAdapter<?, ?>) awaiting.adapter).getData().isEmpty());
    }

    @Test
    public void reviewingAFinishedOrderMovesItToReviewed() {
        // Built by hand instead of through open(), because open() resets the backend and would
        // undo the changeServiceStatus call that moves 502 into tab 4.
        TestBackend.reset();
        TestBackend.login();
        ApiClient.getFeedbackService().changeServiceStatus(new RequestParam().put("order_id", "502").createRequestBody()).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceOrderListActivity.class).putExtra("POSITION", 4);
        ServiceOrderListActivity activity = Robolectric.buildActivity(ServiceOrderListActivity.class, intent).setup().get();
        OrderListFragment toReview = tab(activity, 4);

        // btn_pay on the to-review card opens the review writer.
        click(toReview.recyclerView, R.id.btn_pay);
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderWriteReviewActivity.class.getName(), review.getComponent().getClassName());
        // The captured intent is passed on unchanged, so the writer receives the order extras the
        // list put on it.
        OrderWriteReviewActivity write = Robolectric.buildActivity(OrderWriteReviewActivity.class, review).setup().get();
        ((EditText) write.findViewById(R.id.etWriteReview)).setText("装修很满意");
        write.findViewById(R.id.btnPublish).performClick();
        // Publishing must finish the writer before the to-review tab is expected to reload empty.
        TestBackend.await(write::isFinishing);
        TestBackend.await(() -> ((BaseQuickAdapter<?, ?>) toReview.adapter).getData().isEmpty());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Tab 0 lists all three seeded orders.
        OrderListFragment all = tab(activity, 0, 3);
        // The row is located by id instead of a fixed position, so 502 has to be among the loaded
        // rows.
        int row = 0;
        while (!"502".equals(((OrderDetailModel) ((BaseQuickAdapter<?, ?>) all.adapter).getData().get(row)).getId())) row++;
        // After the review, 502's status text on the all-orders tab reads 已评价.
        assertEquals("已评价", ((TextView) view(all.recyclerView, row, R.id.tv_status)).getText().toString());
    }

    /**
     * Shared by both guarantee tests: it checks that the next start targets
     * OrderGuaranteeDrawingActivity for site 503, then launches it from that same intent.
     */
    private static OrderGuaranteeDrawingActivity guaranteeCard(ServiceOrderListActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderGuaranteeDrawingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("503", next.getStringExtra("id"));
        OrderGuaranteeDrawingActivity card = Robolectric.buildActivity(OrderGuaranteeDrawingActivity.class, next).setup().get();
        TestBackend.await(() -> ((BaseQuickAdapter<?, ?>) card.adapter).getData().size() == 2);   // the site's two warranties
        return card;
    }

    @Test
    public void finishedTabListsTheFinishedHomeAndOpensItsGuaranteeCard() {
        // The sixth tab is read straight from the adapter, because tab() casts to
        // OrderListFragment and would fail here.
        ServiceOrderListActivity activity = open(5);
        shadowOf(Looper.getMainLooper()).idle();
        MyLoveHomeFragment homes = (MyLoveHomeFragment) activity.pagerAdapter.fragments.get(5);
        TestBackend.await(() -> ((BaseQuickAdapter<?, ?>) homes.adapter).getData().size() > 0);
        List<?> listed = ((BaseQuickAdapter<?, ?>) homes.adapter).getData();
        // Exactly one home is listed, and its village name is 钟山名苑.
        assertEquals(1, listed.size());
        assertEquals("钟山名苑", ((MyLoveHome) listed.get(0)).getVillageName());

        // View.NO_ID clicks the whole home card, not a button inside it.
        click(homes.recyclerView, View.NO_ID);
        guaranteeCard(activity);
    }

    @Test
    public void guaranteeButtonOfAFinishedOrderOpensItsCardWithTheHotline() {
        ServiceOrderListActivity activity = open(0);
        shadowOf(Looper.getMainLooper()).idle();
        OrderListFragment all = (OrderListFragment) activity.pagerAdapter.fragments.get(0);
        // Waits here for all three orders on tab 0 before the newest card is pressed.
        TestBackend.await(() -> ((BaseQuickAdapter<?, ?>) all.adapter).getData().size() == 3);

        click(all.recyclerView, R.id.btn_handle);                            // the newest card: 钟山名苑, 质保中
        OrderGuaranteeDrawingActivity card = guaranteeCard(activity);
        // The guarantee card's footer must carry the hotline view tv_user_online.
        assertNotNull(((BaseQuickAdapter<?, ?>) card.adapter).getFooterLayout().findViewById(R.id.tv_user_online));
    }
}
