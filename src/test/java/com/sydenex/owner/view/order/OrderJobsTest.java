/*
 * Robolectric tests that drive the mall-order screens the way a user would. Orders and other state
 * are created on TestBackend through the app's ApiClient or raw OkHttp calls. The activities are
 * then built with the matching intent extras. Rows, dialogs and started activities are reached
 * through a few helpers: row lays out a list, prompt presses a button of the shared dialog, and
 * next reads the queue of started intents. Each test checks the screen and then asks the backend
 * for the order's status. The @Before login stores the id of a fresh address in a static field,
 * which newOrder uses for every order.
 */
package com.sydenex.owner.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.net.client.ApiClient;
import com.sydenex.BaseApplication;
import com.google.gson.Gson;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.R;
import com.sydenex.owner.alipay.AliPayApiHelper;
import com.sydenex.owner.view.account.activity.AddressListActivity;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.cart.model.CartModel;
import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;
import com.sydenex.owner.view.order.activity.CheckoutActivity;
import com.sydenex.owner.view.order.activity.LogisticsTrackingInfoActivity;
import com.sydenex.owner.view.order.activity.OrderDetailActivity;
import com.sydenex.owner.view.order.activity.OrderListActivity;
import com.sydenex.owner.view.order.activity.OrderWriteReviewActivity;
import com.sydenex.owner.view.order.activity.PayFailureActivity;
import com.sydenex.owner.view.order.activity.PaySuccessActivity;
import com.sydenex.owner.view.order.activity.RefundDetailActivity;
import com.sydenex.owner.view.order.fragment.OrderListFragment;
import com.sydenex.owner.view.order.model.OrderDetailModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import testutil.TestBackend;

/** The mall-order jobs through their screens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /** The app's base application alone (MainApplication's start-up work is not under test here). */
    private static String addressId;

    /**
     * Runs before each test, and again inside a test after TestBackend.reset clears the backend.
     * It logs in and saves one address of the test's own through the address/save endpoint.
     */
    @Before
    public void logIn() throws Exception {
        TestBackend.login();
        // an address of one's own (other tests may delete the demo address)
        RequestParam p = new RequestParam().put("full_name", "李四").put("phone", "13800000000").put("province_id", "440000")
                .put("city_id", "440300").put("county_id", "440305").put("village_name", "海景花园").put("house_no", "1栋101");
        // Raw OkHttp call to the backend's base URL, made outside the app's client;
        // try-with-resources closes the response.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(TestBackend.start() + "address/save")
                .post(p.createRequestBody()).build()).execute()) {
            // Reads data.id from the JSON reply and stores it in the static addressId, for
            // newOrder to use.
            addressId = com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("id").getAsString();
        }
    }

    // ------------------------------------------------------------------ setup through the API

    private static String newOrder() {
        // One quick-buy order for a single unit of goods 102, paid by Alipay and sent to the
        // address saved in logIn.
        Map<String, String> goods = new HashMap<>();
        goods.put("goods_id", "102");
        goods.put("goods_number", "1");
        // blockingFirst makes the RxJava call synchronous, so the order exists once this line
        // returns.
        HttpResponse<Map<String, String>> r = ApiClient.getFeedbackService().createOrder(new RequestParam()
                .put("goods", Collections.singletonList(goods)).put("pay_code", "alipay").put("is_quick_buy", "1")
                .put("address_id", addressId).createRequestBody()).blockingFirst();
        // The order id comes from the order_id entry of the reply's data map.
        return r.getData().get("order_id");
    }

    /**
     * Pushes an order through a backend step by path, with the order id as the only parameter.
     */
    private static void call(String path, String orderId) throws Exception {
        RequestParam p = new RequestParam().put("order_id", orderId);
        // order/pay-done goes through the app's own service; every other path is a raw POST. Its
        // response is closed at once, since only the step's effect matters.
        if (path.equals("order/pay-done")) ApiClient.getFeedbackService().getPayDone(p.createRequestBody()).blockingFirst();
        else new OkHttpClient().newCall(new Request.Builder().url(TestBackend.start() + path)
                .post(p.createRequestBody()).build()).execute().close();
    }

    /**
     * Reads an order back from the backend.
     */
    private static OrderDetailModel order(String id) {
        HttpResponse<OrderDetailModel> r = ApiClient.getFeedbackService().getOrderDetail(
                new RequestParam().put("order_id", id).createRequestBody()).blockingFirst();
        // Returns null on any code other than 200; a later test relies on this to see that an
        // order was deleted.
        return r.getCode() == 200 ? r.getData() : null;
    }

    /**
     * Builds the activity with the order id in the ORDER_ID extra; setup() takes it through
     * create, start and resume.
     */
    private static <A extends Activity> A open(Class<A> cls, String orderId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("ORDER_ID", orderId);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Takes started intents off the activity's queue until one targets the expected class,
     * dropping the others. Passing Activity.class accepts the first intent whatever its target. It
     * fails if the queue runs out.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        while (i != null && expected != Activity.class && (i.getComponent() == null || !expected.getName().equals(i.getComponent().getClassName()))) {
            i = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull("started " + expected.getSimpleName(), i);
        return i;
    }

    /** Presses a button of the prompt the activity shows. */
    private static void prompt(FragmentActivity a, int buttonId) {
        // The dialog may be shown after async work, so this waits for the fragment tagged
        // simple_dialog to exist.
        TestBackend.await(() -> a.getSupportFragmentManager().findFragmentByTag("simple_dialog") != null);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("simple_dialog");
        d.requireView().findViewById(buttonId).performClick();
        // Idles the main looper so the work posted by the click runs before the caller checks its
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns a view inside the row at a position of a RecyclerView that Robolectric has not laid
     * out.
     */
    private static View row(RecyclerView rv, int position, int viewId) {
        // Scrolls first, then lays out 10000 pixels tall, so the row at the position is bound;
        // otherwise the holder lookup returns null.
        rv.scrollToPosition(position);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    // ------------------------------------------------------------------ jobs

    private static CheckoutActivity checkout() {
        // Goes to checkout with two units of goods 101, built from JSON the way the cart would
        // pass them.
        ArrayList<CartModel> products = new ArrayList<>();
        products.add(new Gson().fromJson("{\"goods_id\":\"101\",\"goods_number\":\"2\"}", CartModel.class));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class).putParcelableArrayListExtra("PRODUCTS", products);
        CheckoutActivity a = Robolectric.buildActivity(CheckoutActivity.class, i).setup().get();
        // Checkout is ready once its adapter holds all six rows; the tests use row 0 (address) and
        // row 5 (payment choice).
        TestBackend.await(() -> a.adapter.getItemCount() == 6);
        return a;
    }

    @Test
    public void checkoutShowsDefaultThenPickedAddressAndPaysWithTheTickedAlipay() throws Exception {
        // Clears the backend and logs in again, so the address list holds exactly the default
        // address and the one logIn saves.
        TestBackend.reset();
        logIn();                                                             // the default 张三 and a second address 李四
        CheckoutActivity a = checkout();
        // Total the backend prices for two units of goods 101.
        assertEquals("¥178.00", ((TextView) a.findViewById(R.id.tvOrderTotalAmount)).getText().toString());
        // With an address known, the empty-address hint is hidden and the address block shows the
        // default receiver.
        assertEquals(View.GONE, row(a.recyclerView, 0, R.id.orderTvAddr).getVisibility());
        assertEquals(View.VISIBLE, row(a.recyclerView, 0, R.id.orderClAddr).getVisibility());
        assertEquals("张三", ((TextView) row(a.recyclerView, 0, R.id.orderTvReceiverName)).getText().toString());

        // Tapping the address row starts the address list; the test builds that activity from the
        // very intent checkout started.
        a.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pick = next(a, AddressListActivity.class);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        TestBackend.await(() -> list.adapter.getItemCount() == 2);
        // Picks the second address, then hands the list's result intent back to checkout as the
        // answer to its request.
        row(list.recyclerView, 1, R.id.addressLayout).performClick();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("李四", ((TextView) row(a.recyclerView, 0, R.id.orderTvReceiverName)).getText().toString());

        assertEquals(View.GONE, row(a.recyclerView, 5, R.id.checkboxNotCheckedNoEdit).getVisibility());   // Alipay drawn ticked
        a.findViewById(R.id.btnPayNow).performClick();
        // Paying finishes checkout. Alipay's SDK answers unpaid here, so the next screen is the
        // failure page, which carries the new order id.
        TestBackend.await(() -> a.isFinishing());
        OrderDetailModel created = order(next(a, PayFailureActivity.class).getStringExtra("ORDER_ID"));
        // The order was made with status 0, Alipay as the payment and the picked address.
        assertEquals(0, created.getOrderStatus());
        assertEquals("支付宝", created.getPayName());
        assertEquals("李四", created.getAddressInfo().getFullName());
    }

    @Test
    public void checkoutWithoutAddressOpensTheAddressListOnlyOnConfirm() {
        TestBackend.reset();
        TestBackend.login();
        // Deletes address 1 after a fresh reset and plain login, so the user has no address at
        // all.
        ApiClient.getLocationService().deleteAddress(new RequestParam().put("address_id", "1").createRequestBody()).blockingFirst();
        CheckoutActivity a = checkout();
        // With no address, row 0 shows the hint and hides the address block.
        assertEquals(View.VISIBLE, row(a.recyclerView, 0, R.id.orderTvAddr).getVisibility());
        assertEquals(View.GONE, row(a.recyclerView, 0, R.id.orderClAddr).getVisibility());
        a.findViewById(R.id.btnPayNow).performClick();
        // Cancelling the prompt starts nothing. Only confirming opens the address list, and it
        // opens in select mode.
        prompt(a, R.id.tvCancel);
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.btnPayNow).performClick();
        prompt(a, R.id.tvConfirm);
        assertTrue(next(a, AddressListActivity.class).getBooleanExtra("SELECT_MODE", false));
    }

    @Test
    public void detailPaysThroughDialogAndPaidResultMovesOrderOn() throws Exception {
        String id = newOrder();
        OrderDetailActivity a = open(OrderDetailActivity.class, id);
        // Waits for the detail to load before tapping pay.
        TestBackend.await(() -> a.orderDetail != null);
        a.findViewById(R.id.tvPayOrder).performClick();
        TestBackend.await(() -> a.getSupportFragmentManager().findFragmentByTag("simple_dialog") != null);
        View dialog = a.getSupportFragmentManager().findFragmentByTag("simple_dialog").requireView();
        // The pay dialog opens with WeChat ticked; the test switches to Alipay before paying.
        assertTrue(((android.widget.CheckBox) dialog.findViewById(R.id.cbPaymentWeixin)).isChecked());
        dialog.findViewById(R.id.cbPaymentAliPay).performClick();
        dialog.findViewById(R.id.btnPayOrder).performClick();
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, PayFailureActivity.class);                                   // Alipay's SDK answers unpaid

        // Alipay answering "paid" (9000) is played by the test alone
        java.lang.reflect.Field f = OrderPayHelper.class.getDeclaredField("aliPayApiHelper");
        // The helper field is private, so it is opened by reflection to reach the Alipay helper
        // the screen uses.
        f.setAccessible(true);
        AliPayApiHelper alipay = (AliPayApiHelper) f.get(a.payHelper);
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        // Builds the message the Alipay helper handles, with what = 1 and the result map as obj,
        // and feeds it straight in.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = paid;
        alipay.handleMessage(msg);
        // The paid answer starts the success page with a PAY_RESULT_INFO extra, and the backend
        // now reports status 1.
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent success = next(a, PaySuccessActivity.class);
        assertNotNull(success.getParcelableExtra("PAY_RESULT_INFO"));
        assertEquals(1, order(id).getOrderStatus());
    }

    @Test
    public void orderListCancelsThenDeletes() {
        String id = newOrder();
        // POSITION 1 opens the pager on tab 1, whose fragment lists the unpaid order.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("POSITION", 1);
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, i).setup().get();
        assertEquals(1, a.viewPager.getCurrentItem());
        OrderListFragment unpaid = (OrderListFragment) a.pagerAdapter.fragments.get(1);
        // Waits for the adapter to exist and to have rows, since the fragment loads after the
        // activity is set up.
        TestBackend.await(() -> unpaid.adapter != null && unpaid.adapter.getItemCount() > 0);
        // An unpaid card shows no logistics button.
        assertEquals(View.GONE, row(unpaid.recyclerView, 0, R.id.btn_logistics_tracking).getVisibility());
        // The card's cancel action goes through the confirm prompt; the backend then reports
        // status 6.
        row(unpaid.recyclerView, 0, R.id.btn_realm_again).performClick();
        prompt(a, R.id.tvConfirm);
        TestBackend.await(() -> order(id).getOrderStatus() == 6);

        // The cancelled order appears on tab 7. Deleting it there makes the detail lookup fail, so
        // order() returns null.
        a.viewPager.setCurrentItem(7);
        OrderListFragment cancelled = (OrderListFragment) a.pagerAdapter.fragments.get(7);
        TestBackend.await(() -> cancelled.adapter != null && cancelled.adapter.getItemCount() > 0);
        row(cancelled.recyclerView, 0, R.id.btn_logistics_check).performClick();
        prompt(a, R.id.tvConfirm);
        TestBackend.await(() -> order(id) == null);
    }

    @Test
    public void listPaysWithPreselectedWeChatWhichIsMissing() {
        // The unpaid card's pay button opens the pay dialog with WeChat ticked. Paying that way
        // ends on the failure page.
        newOrder();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("POSITION", 1);
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, i).setup().get();
        OrderListFragment unpaid = (OrderListFragment) a.pagerAdapter.fragments.get(1);
        TestBackend.await(() -> unpaid.adapter != null && unpaid.adapter.getItemCount() > 0);
        row(unpaid.recyclerView, 0, R.id.btn_view).performClick();
        TestBackend.await(() -> a.getSupportFragmentManager().findFragmentByTag("simple_dialog") != null);
        View dialog = a.getSupportFragmentManager().findFragmentByTag("simple_dialog").requireView();
        assertTrue(((android.widget.CheckBox) dialog.findViewById(R.id.cbPaymentWeixin)).isChecked());
        dialog.findViewById(R.id.btnPayOrder).performClick();
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, PayFailureActivity.class);
    }

    @Test
    public void nextPageOfOrdersIsAddedToTheList() {
        // Makes 21 unpaid orders. The checks are at-least, so orders left by earlier tests only
        // add to the count.
        for (int n = 0; n < 21; n++) newOrder();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("POSITION", 1);
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, i).setup().get();
        OrderListFragment unpaid = (OrderListFragment) a.pagerAdapter.fragments.get(1);
        // The first load shows at least 20 cards; starting load-more must then grow the data past
        // 20.
        TestBackend.await(() -> unpaid.adapter != null && unpaid.adapter.getItemCount() >= 20);
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) unpaid.adapter).getLoadMoreModule().loadMoreToLoading();
        TestBackend.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) unpaid.adapter).getData().size() > 20);
    }

    @Test
    public void detailRetriesAfterAFailedLoad() {
        String id = newOrder();
        // An unknown token makes the detail load fail.
        app.util.StringUtils.saveAccessToken("no-such-token");
        OrderDetailActivity a = open(OrderDetailActivity.class, id);
        com.sydenex.view.widget.MultiStateView state = a.findViewById(R.id.multiStateView);
        // The test waits for view state 1, logs in again, then taps refresh in the error view. It
        // expects the detail to load and the state to become 0.
        TestBackend.await(() -> state.getViewState() == 1);
        TestBackend.login();
        state.getErrorView().findViewById(R.id.btnRefresh).performClick();
        TestBackend.await(() -> a.orderDetail != null && state.getViewState() == 0);
    }

    @Test
    public void detailShowsShippingAndConfirmsReceipt() throws Exception {
        String id = newOrder();
        // Paid and then shipped on the backend, the order shows the awaiting-receipt status text.
        call("order/pay-done", id);
        call("admin/ship", id);
        OrderDetailActivity a = open(OrderDetailActivity.class, id);
        TestBackend.await(() -> a.orderDetail != null);
        assertEquals("待收货", ((TextView) a.findViewById(R.id.tvOrderStatus)).getText().toString());

        // The see-shipping link starts the logistics screen, which shows the carrier name from the
        // shipping the backend recorded.
        a.findViewById(R.id.tv_see_ship).performClick();
        Intent ship = next(a, LogisticsTrackingInfoActivity.class);
        LogisticsTrackingInfoActivity info = Robolectric.buildActivity(LogisticsTrackingInfoActivity.class, ship).setup().get();
        assertEquals("顺丰速运:", ((TextView) info.findViewById(R.id.tvShippingName)).getText().toString());

        a.findViewById(R.id.tvConfirmReceipt).performClick();
        prompt(a, R.id.tvConfirm);
        // After confirming receipt, the screen shows the review button and hides confirm-receipt.
        // The backend reports status 3, and the product list still has one item decoration.
        TestBackend.await(() -> a.findViewById(R.id.tv_reviewed_order).getVisibility() == View.VISIBLE);
        assertEquals(3, order(id).getOrderStatus());
        assertEquals(View.GONE, a.findViewById(R.id.tvConfirmReceipt).getVisibility());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rvOrderProducts)).getItemDecorationCount());
    }

    @Test
    public void writeReviewPublishes() throws Exception {
        // Takes the order through pay, ship and confirm-receive before opening the review screen.
        String id = newOrder();
        call("order/pay-done", id);
        call("admin/ship", id);
        call("order/confirm-receive", id);
        OrderWriteReviewActivity a = open(OrderWriteReviewActivity.class, id);
        // Publish stays disabled until review text is entered.
        assertFalse(a.findViewById(R.id.btnPublish).isEnabled());
        ((EditText) a.findViewById(R.id.etWriteReview)).setText("质量很好");
        assertTrue(a.findViewById(R.id.btnPublish).isEnabled());
        a.findViewById(R.id.btnPublish).performClick();
        // Publishing finishes the screen and moves the order to status 4.
        TestBackend.await(a::isFinishing);
        assertEquals(4, order(id).getOrderStatus());
    }

    @Test
    public void applyRefundWithReasonAndPhotoThenRevoke() throws Exception {
        String id = newOrder();
        call("order/pay-done", id);
        ApplyRefundAfterSalesActivity a = open(ApplyRefundAfterSalesActivity.class, id);
        // Waits for the refund reasons to load; the picker is built from them.
        TestBackend.await(() -> !a.refundReasons.isEmpty());
        a.findViewById(R.id.etRefundReason).performClick();
        // The picker is attached to the window's decor view, not the activity's content; its
        // submit picks the first reason.
        a.getWindow().getDecorView().findViewById(R.id.submitView).performClick();   // picker: first reason
        assertEquals("不想要了", ((EditText) a.findViewById(R.id.etRefundReason)).getText().toString());
        ((EditText) a.findViewById(R.id.etUserName)).setText("张三");
        ((EditText) a.findViewById(R.id.etPhoneNumber)).setText("13800000000");
        ((EditText) a.findViewById(R.id.etProblemDescription)).setText("买错了");
        // A small temporary file given back as the gallery's pick.
        File photo = File.createTempFile("proof", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Grants camera and storage up front, so tapping add-image goes straight to the source
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        a.findViewById(R.id.ivAddImage).performClick();
        prompt(a, R.id.tvPhoto);                                                      // from the gallery
        // Takes whatever activity the gallery choice started and answers it with the file's Uri;
        // one proof file is then attached.
        Intent pick = next(a, Activity.class);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(1, a.certificateFiles.size());
        // Submitting finishes the form, moves the order to status 8 and starts the refund detail.
        a.findViewById(R.id.btnSubmit).performClick();
        TestBackend.await(a::isFinishing);
        assertEquals(8, order(id).getOrderStatus());

        next(a, RefundDetailActivity.class);

        // a card in a refund status opens the refund detail
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("POSITION", 7);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, i).setup().get();
        // Reads the fragment at index 5 of the list opened at position 7, and waits for its first
        // card.
        OrderListFragment refunds = (OrderListFragment) list.pagerAdapter.fragments.get(5);
        TestBackend.await(() -> refunds.adapter != null && refunds.adapter.getItemCount() > 0);
        row(refunds.recyclerView, 0, R.id.order_no).getRootView();
        refunds.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the card starts the refund detail. The test opens it with the order id from that
        // intent and waits for its status text.
        RefundDetailActivity detail = open(RefundDetailActivity.class, next(list, RefundDetailActivity.class).getStringExtra("ORDER_ID"));
        TestBackend.await(() -> "等待商家处理".contentEquals(((TextView) detail.findViewById(R.id.tvStatus)).getText()));
        detail.findViewById(R.id.btnCancelRefund).performClick();
        // Cancelling the revoke prompt leaves status 8. Confirming finishes the detail and returns
        // the order to status 1.
        prompt(detail, R.id.tvCancel);
        assertEquals(8, order(id).getOrderStatus());
        detail.findViewById(R.id.btnCancelRefund).performClick();
        prompt(detail, R.id.tvConfirm);
        TestBackend.await(detail::isFinishing);
        assertEquals(1, order(id).getOrderStatus());
    }

    @Test
    public void backPromptsLeaveTheFormOnlyOnConfirm() throws Exception {
        // Both forms get text so that back asks before leaving.
        String id = newOrder();
        call("order/pay-done", id);
        ApplyRefundAfterSalesActivity refund = open(ApplyRefundAfterSalesActivity.class, id);
        ((EditText) refund.findViewById(R.id.etProblemDescription)).setText("买错了");
        OrderWriteReviewActivity review = open(OrderWriteReviewActivity.class, id);
        ((EditText) review.findViewById(R.id.etWriteReview)).setText("质量很好");
        // For each form, back with cancel keeps the screen open, and back with confirm finishes
        // it.
        for (FragmentActivity a : new FragmentActivity[]{refund, review}) {
            a.onBackPressed();
            prompt(a, R.id.tvCancel);
            assertFalse(a.isFinishing());
            a.onBackPressed();
            prompt(a, R.id.tvConfirm);
            assertTrue(a.isFinishing());
        }
        // Neither form was submitted, so the order keeps the status 1 that pay-done gave it.
        assertEquals(1, order(id).getOrderStatus());
    }
}
