/*
 * Checks the account list screens against TestBackend: follows, homes, favourites and recommended
 * cases. Most tests log in and seed data through Fill, then wait until the screen's adapter has
 * rows. A test then either calls the screen's click handling directly or reads the first row, and
 * checks the activity that was started. The recommended-decoration test runs without logging in
 * and only waits for a case list to fill.
 */
package com.sydenex.owner.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import app.net.client.ApiClient;

import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.activity.FavoritesActivity;
import com.sydenex.owner.view.account.activity.FollowerActivity;
import com.sydenex.owner.view.account.activity.MyLoveHomeActivity;
import com.sydenex.owner.view.account.activity.MyLoveHomeFragment;
import com.sydenex.owner.view.account.activity.RecommendedDecorationActivity;
import com.sydenex.owner.view.account.adapter.FavoritesAdapter;
import com.sydenex.owner.view.home.fragment.HomeCaseFragment;
import com.sydenex.owner.view.product.activity.ProductDetailActivity;
import com.sydenex.owner.view.account.adapter.FollowersAdapter;
import com.sydenex.owner.view.account.adapter.MyLoveHomeAdapter;
import com.sydenex.owner.view.account.model.UserModel;
import com.sydenex.owner.view.order.activity.OrderSignInDetailListActivity;

import io.reactivex.rxjava3.core.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.TestBackend;

/** Favourites, follows, my homes, recommended decoration. */
@RunWith(RobolectricTestRunner.class)
public class ListJobsTest extends AccountTestBase {
    /** The stand-in server's own endpoints that fill the lists (the app adds them from other screens). */
    interface Fill {
        /**
         * Built with ApiClient.Factory like the app's services, so seeding goes through the same
         * client as the screens under test.
         */
        @POST("favorite/add")
        Flowable<HttpResponse<Object>> favorite(@Body RequestBody body);

        @POST("follow/add")
        Flowable<HttpResponse<Object>> follow(@Body RequestBody body);
    }

    @Test
    public void followsAreListed() {
        // A second account is registered first so the logged-in user has someone to follow.
        UserModel other = TestBackend.register("13912340009");
        TestBackend.login();
        ApiClient.Factory.create(Fill.class).follow(new RequestParam().put("follow_user_id", other.user_id).createRequestBody()).blockingFirst();
        FollowerActivity follows = open(FollowerActivity.class);
        TestBackend.await(() -> ((FollowersAdapter) follows.adapter).getData().size() > 0);
        // The first row shows the followed user's nickname.
        assertEquals(other.nick_name, ((FollowersAdapter) follows.adapter).getItem(0).getFollowNickName());

        // Clearing the active network before onRefresh checks the state the screen shows when
        // offline; its view state is then 0.
        shadowOf(follows.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        follows.onRefresh();
        assertEquals(0, follows.stateView.getViewState());
    }

    @Test
    public void myHomesOpenTheSiteClockIns() {
        TestBackend.login();
        MyLoveHomeActivity homes = open(MyLoveHomeActivity.class);
        // The list lives in the fragment tagged "love", not in the activity.
        MyLoveHomeFragment fragment = (MyLoveHomeFragment) homes.getSupportFragmentManager().findFragmentByTag("love");
        TestBackend.await(() -> ((MyLoveHomeAdapter) fragment.adapter).getData().size() > 0);
        ((MyLoveHomeAdapter) fragment.adapter).getOnItemClickListener().onItemClick((MyLoveHomeAdapter) fragment.adapter, null, 0);
        Intent next = shadowOf(homes).getNextStartedActivity();
        assertEquals(OrderSignInDetailListActivity.class.getName(), next.getComponent().getClassName());
    }


    @Test
    public void favouritesOpenTheProduct() {
        TestBackend.login();
        // Favourites product "102" with type "1", which the screen should open as a product.
        ApiClient.Factory.create(Fill.class).favorite(new RequestParam().put("object_id", "102").put("type", "1").createRequestBody()).blockingFirst();
        FavoritesActivity favorites = open(FavoritesActivity.class);
        TestBackend.await(() -> ((FavoritesAdapter) favorites.adapter).getData().size() > 0);
        favorites.onItemClick((FavoritesAdapter) favorites.adapter, null, 0);
        Intent next = shadowOf(favorites).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The product id is passed on unchanged as PRODUCT_ID.
        assertEquals("102", next.getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void recommendedDecorationShowsTheCases() {
        RecommendedDecorationActivity page = open(RecommendedDecorationActivity.class);
        // The cases are held by a HomeCaseFragment, so the wait passes once any such fragment's
        // adapter has items.
        TestBackend.await(() -> {
            for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments())
                if (f instanceof HomeCaseFragment && ((HomeCaseFragment) f).adapter.getItemCount() > 0) return true;
            return false;
        });
    }
}
