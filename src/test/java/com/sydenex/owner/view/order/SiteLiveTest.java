/*
 * Robolectric tests for the site screens: the site detail with its drawing, clock-in and cost
 * tabs, the comment-reply dialog, the design and construction drawing lists, and the guarantee
 * card's hotline. logIn runs before every test; helpers launch screens from bare intents, lay out
 * lists, click a row or a view inside it, switch tabs and read the next started intent. Likes and
 * replies are sent through the real screens, then checked both in the adapters and by asking the
 * server through ApiClient.
 */
package com.sydenex.owner.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.order.activity.LiveOrderCostFragment;
import com.sydenex.owner.view.order.activity.LiveOrderDetailFragment;
import com.sydenex.owner.view.order.activity.LiveOrderSignFragment;
import com.sydenex.owner.view.order.activity.OrderConstructionDrawingActivity;
import com.sydenex.owner.view.order.activity.OrderDesignDrawingActivity;
import com.sydenex.owner.view.order.activity.OrderGuaranteeDrawingActivity;
import com.sydenex.owner.view.order.activity.OrderSignInDetailListActivity;
import com.sydenex.owner.view.order.dialog.CommentReplyDialog;
import com.sydenex.owner.view.order.model.SignInListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.net.client.ApiClient;
import testutil.TestBackend;

/** The site-live jobs through the real screens against the stand-in server (sites 501–503 of seed.json). */
@RunWith(RobolectricTestRunner.class)
public class SiteLiveTest {
    @Before
    public void logIn() {
        TestBackend.login();
    }

    /**
     * setClass fills in the component on the intent passed in, so callers only need to supply the
     * extras.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row at `position`, after a layout pass tall enough for every row. */
    private static View row(RecyclerView list, int position) {
        // The tall layout pass binds every row, so findViewHolderForAdapterPosition finds even the
        // last one.
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view `id` of the list row at `position` (or the row itself for id 0). */
    private static void clickRow(RecyclerView list, int position, int id) {
        // An id of 0 clicks the row's own view; any other id must exist inside the row.
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    private static Intent startedBy(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A missing start fails here with a message, rather than with a NullPointerException at
        // the caller.
        assertNotNull("no activity started", next);
        return next;
    }

    private static OrderSignInDetailListActivity openSite(String id) {
        return open(OrderSignInDetailListActivity.class, new Intent().putExtra("order_id", id));
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F tab(OrderSignInDetailListActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(index);
        idle();
        return (F) activity.getPagerAdapter().fragments.get(index);
    }

    @Test
    public void siteDetailShowsHeaderOpensDrawingsAndCloses() {
        OrderSignInDetailListActivity activity = openSite("501");
        TextView address = activity.findViewById(R.id.tv_address);
        // The header loads asynchronously, so the test waits for the address before reading the
        // contract price.
        TestBackend.await(() -> "海景花园".contentEquals(address.getText()));
        assertEquals("合同价：¥128000.00", ((TextView) activity.findViewById(R.id.tv_cost)).getText().toString());

        LiveOrderDetailFragment drawings = tab(activity, 0);
        BaseQuickAdapter<?, ?> groups = (BaseQuickAdapter<?, ?>) drawings.adapter;
        // At least two drawing groups; the photo in row 0 opens the design drawings for site 501.
        TestBackend.await(() -> groups.getData().size() >= 2);
        clickRow(drawings.recyclerView, 0, R.id.ivPhoto);
        Intent next = startedBy(activity);
        assertEquals(OrderDesignDrawingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("id"));

        // The back arrow finishes the site screen.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void likingAClockInRaisesItsCount() {
        // Site 502's clock-in feed holds one record.
        LiveOrderSignFragment feed = tab(openSite("502"), 1);
        BaseQuickAdapter<SignInListModel, ?> records = (BaseQuickAdapter<SignInListModel, ?>) feed.adapter;
        TestBackend.await(() -> records.getData().size() == 1);
        int before = records.getData().get(0).getLikeNum();

        clickRow(feed.recyclerView, 0, R.id.tvPraise);

        // The count rises in the adapter as soon as the click is handled, with no wait; the server
        // catches up afterwards.
        assertEquals(before + 1, records.getData().get(0).getLikeNum());
        TestBackend.await(() -> serverLikes("502") == before + 1);
        // A second tap undoes the like, on the server and in the row's tvPraise text.
        clickRow(feed.recyclerView, 0, R.id.tvPraise);
        TestBackend.await(() -> serverLikes("502") == before);
        assertEquals(String.valueOf(before), ((TextView) row(feed.recyclerView, 0).findViewById(R.id.tvPraise)).getText().toString());
    }

    /**
     * Reads the first page of up to 20 records and returns the first record's likes, so the site
     * needs at least one record.
     */
    private static int serverLikes(String site) {
        List<SignInListModel> list = ApiClient.getFeedbackService().getClockInList(new RequestParam().put("order_id", site)
                .put("page", 1).put("page_size", 20).createRequestBody()).blockingFirst().getData().getList();
        return list.get(0).getLikeNum();
    }

    @Test
    public void aReplyAppearsInTheCommentThread() {
        OrderSignInDetailListActivity activity = openSite("501");
        BaseQuickAdapter<SignInListModel, ?> records = clockIns(activity);
        // The second record, at index 1, is the one sendReply comments on.
        int before = records.getData().get(1).getCommentNum();
        CommentReplyDialog dialog = sendReply(activity, before);

        // The reply is appended at index before, the slot just past the loaded comments, and the
        // feed's count for that record goes up by one.
        TestBackend.await(() -> dialog.adapter.getData().size() == before + 1);
        assertEquals("什么时候贴砖？", dialog.adapter.getData().get(before).getContent());
        assertEquals(before + 1, records.getData().get(1).getCommentNum());
    }

    @Test
    public void aReplySentAsTheThreadClosesIsStillCounted() {
        OrderSignInDetailListActivity activity = openSite("501");
        BaseQuickAdapter<SignInListModel, ?> records = clockIns(activity);
        int before = records.getData().get(1).getCommentNum();
        // Closing the dialog right after sending must not lose the count increase on the feed row.
        sendReply(activity, before).requireView().findViewById(R.id.iv_close).performClick();

        TestBackend.await(() -> records.getData().get(1).getCommentNum() == before + 1);
    }

    /**
     * Site 501's clock-in tab, once both of its records have loaded.
     */
    private static BaseQuickAdapter<SignInListModel, ?> clockIns(OrderSignInDetailListActivity activity) {
        LiveOrderSignFragment feed = tab(activity, 1);
        BaseQuickAdapter<SignInListModel, ?> records = (BaseQuickAdapter<SignInListModel, ?>) feed.adapter;
        TestBackend.await(() -> records.getData().size() == 2);
        return records;
    }

    /** Opens the second clock-in's comment thread and sends a reply once its {@code comments} have loaded. */
    private static CommentReplyDialog sendReply(OrderSignInDetailListActivity activity, int comments) {
        LiveOrderSignFragment feed = tab(activity, 1);
        clickRow(feed.recyclerView, 1, R.id.tvComment);
        CommentReplyDialog dialog = (CommentReplyDialog) activity.getSupportFragmentManager().findFragmentByTag("simple_dialog");
        // Waiting for exactly comments rows means the reply goes out only after the thread has
        // loaded. Otherwise the appended reply and the initial load could interleave.
        TestBackend.await(() -> dialog.adapter.getData().size() == comments);
        ((EditText) dialog.requireView().findViewById(R.id.et_comment)).setText("什么时候贴砖？");
        // Returns without waiting for the reply, so each caller chooses what to await.
        dialog.requireView().findViewById(R.id.tv_reply).performClick();
        return dialog;
    }

    @Test
    public void commentThreadLoadsPastTheFirstPage() {
        // i runs from 0 to 20 inclusive, so record 9002 receives 21 replies before the screen
        // opens.
        for (int i = 0; i <= 20; i++) {
            ApiClient.getFeedbackService().replyComment(new RequestParam().put("record_id", "9002").put("content", "第" + i + "条")
                    .createRequestBody()).blockingFirst();
        }
        OrderSignInDetailListActivity activity = openSite("501");
        LiveOrderSignFragment feed = tab(activity, 1);
        TestBackend.await(() -> ((BaseQuickAdapter<?, ?>) feed.adapter).getData().size() == 2);
        // Row 0 of site 501 is the record those replies went to.
        clickRow(feed.recyclerView, 0, R.id.tvComment);
        CommentReplyDialog dialog = (CommentReplyDialog) activity.getSupportFragmentManager().findFragmentByTag("simple_dialog");
        // Only 20 rows arrive with the first page.
        TestBackend.await(() -> dialog.adapter.getData().size() == 20);

        // Laying out the comment list binds its rows down to the end, which starts loading the
        // next page; the 21st reply then arrives.
        row(dialog.requireView().findViewById(R.id.rv_comment), 0);

        TestBackend.await(() -> dialog.adapter.getData().size() == 21);
    }

    @Test
    public void unknownSiteSaysSo() {
        openSite("999");
        // For a site id the server does not know, the screen reports it with a toast.
        TestBackend.await(() -> "工地不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void costBreakdownOpensThreeLevels() {
        // The cost tab shows two top-level rows before anything is expanded.
        LiveOrderCostFragment costs = tab(openSite("501"), 2);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) costs.adapter;
        TestBackend.await(() -> rows.getData().size() == 2);

        // Id 0 clicks row 0 itself, which expands it.
        clickRow(costs.recyclerView, 0, 0);

        // 主材 opens onto its two work types, each already showing its two products
        assertEquals(2 + 2 + 4, rows.getData().size());
        // Row 3 falls inside the block expanded from row 0.
        assertEquals("数量：60", ((TextView) row(costs.recyclerView, 3).findViewById(R.id.tvCount)).getText().toString());
    }

    @Test
    public void designDrawingOpensThePreview() {
        OrderDesignDrawingActivity activity = open(OrderDesignDrawingActivity.class, new Intent().putExtra("id", "501"));
        BaseQuickAdapter<?, ?> drawings = (BaseQuickAdapter<?, ?>) activity.adapter;
        TestBackend.await(() -> drawings.getData().size() == 2);

        clickRow(activity.recyclerView, 1, R.id.ivPhoto);

        // The preview is checked by class name, not by a class literal.
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity", startedBy(activity).getComponent().getClassName());
    }

    @Test
    public void constructionDrawingOpensThePreview() {
        OrderConstructionDrawingActivity activity = open(OrderConstructionDrawingActivity.class, new Intent().putExtra("id", "501"));
        BaseQuickAdapter<?, ?> drawings = (BaseQuickAdapter<?, ?>) activity.adapter;
        TestBackend.await(() -> drawings.getData().size() == 1);
        idle();
        // Each drawing row holds its own image grid, found inside the first bound row.
        RecyclerView grid = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerWidgetDesignDrawingImages);

        // Clicking the second image (index 1) of that grid opens the preview.
        clickRow(grid, 1, 0);

        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity", startedBy(activity).getComponent().getClassName());
        // Opening the preview also leaves the default picture theme on the shared
        // PictureSelectionConfig instance.
        assertEquals(R.style.picture_default_style, PictureSelectionConfig.getInstance().themeStyleId);
    }

    @Test
    public void guaranteeCardCallsTheHotline() {
        // CALL_PHONE is granted before launch; the hotline tap is then expected to start a dial
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        OrderGuaranteeDrawingActivity activity = open(OrderGuaranteeDrawingActivity.class,
                new Intent().putExtra("id", "503").putExtra("from_order", true));
        BaseQuickAdapter<?, ?> cards = (BaseQuickAdapter<?, ?>) activity.adapter;
        TestBackend.await(() -> cards.getData().size() == 2);

        cards.getFooterLayout().findViewById(R.id.tv_user_online).performClick();
        idle();

        Intent dial = startedBy(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the service_phone string resource after a tel: prefix.
        assertEquals("tel:" + activity.getString(R.string.service_phone), dial.getDataString());
    }
}
