/*
 * Runs requests through the app's client under Robolectric after TestBackend.start(). The tests
 * either block on a service's Flowable with blockingFirst, or subscribe an ApiSubscriber observed
 * on the main thread and wait with TestBackend.await until onData has added to a list. One test
 * chains send-code, register and login for a new phone number. One checks that a rejected access
 * token still reaches onData and also posts a TokenExpiredEvent on the default EventBus. One
 * checks that a failed login reaches onData as a non-success envelope.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.event.TokenExpiredEvent;
import app.net.client.ApiClient;
import app.util.StringUtils;

import com.sydenex.BaseApplication;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.model.UserModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testutil.TestBackend;

/** Requests through the app's own client (ApiClient, RequestParam, ApiSubscriber) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /** The app's base application alone (MainApplication's start-up work is not under test here). */
    public static class TokenListener {
        /**
         * Collects every TokenExpiredEvent delivered while registered, so the test can count them.
         */
        final List<TokenExpiredEvent> events = new ArrayList<>();

        @Subscribe
        public void onTokenExpired(TokenExpiredEvent event) {
            events.add(event);
        }
    }

    @Test
    public void registerThenLogIn() {
        TestBackend.start();
        // Builds an 11-digit number "139" plus the low eight digits of nanoTime, zero-padded, so
        // each run uses a new phone; for example 1234567 gives "13901234567".
        String phone = String.format("139%08d", System.nanoTime() % 100_000_000L);
        // The send-code reply is not checked; blockingFirst only makes sure it has finished before
        // registering.
        ApiClient.getUserService().sendVerifyCode(new RequestParam().put("phone", phone).put("type", "1").createRequestBody()).blockingFirst();
        // The code sent is the phone's last six digits, phone.substring(5); for "13901234567" that
        // is "234567".
        HttpResponse<UserModel> registered = ApiClient.getUserService().register(new RequestParam().put("phone", phone)
                .put("password", "secret1").put("verify_code", phone.substring(5)).createRequestBody()).blockingFirst();
        assertEquals(registered.getMsg(), 200, registered.getCode());

        HttpResponse<UserModel> loggedIn = ApiClient.getUserService().login(new RequestParam().put("login_type", 1)
                .put("phone", phone).put("password", "secret1").createRequestBody()).blockingFirst();
        assertTrue(loggedIn.isSuccess());
        // The same user_id shows the login found the account just registered.
        assertEquals(registered.getData().user_id, loggedIn.getData().user_id);
        assertFalse(loggedIn.getData().access_token.isEmpty());
    }

    @Test
    public void expiredTokenPostsTokenExpiredEvent() {
        TestBackend.start();
        // An access token the server does not know is saved first, so the cart-count request
        // carries it.
        StringUtils.saveAccessToken("no-such-token");
        TokenListener subscriber = new TokenListener();
        EventBus.getDefault().register(subscriber);
        List<HttpResponse<?>> answers = new ArrayList<>();
        ApiClient.getOrderService().getCartCount(new RequestParam().createRequestBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<HttpResponse<?>>() {
                    @Override
                    public void onData(HttpResponse<?> data) {
                        answers.add(data);
                    }
                });
        TestBackend.await(() -> !answers.isEmpty());
        // Unregistering before the assertions keeps the listener off the default bus even when an
        // assertion fails.
        EventBus.getDefault().unregister(subscriber);
        // The envelope still reaches onData with code 20003, and exactly one TokenExpiredEvent was
        // posted.
        assertEquals(20003, answers.get(0).getCode());
        assertEquals(1, subscriber.events.size());
    }

    @Test
    public void errorEnvelopeReachesSubscriberAsFailure() {
        TestBackend.start();
        List<HttpResponse<UserModel>> answers = new ArrayList<>();
        ApiClient.getUserService().login(new RequestParam().put("login_type", 1).put("phone", TestBackend.DEMO_PHONE)
                        .put("password", "wrong-password").createRequestBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<HttpResponse<UserModel>>() {
                    @Override
                    public void onData(HttpResponse<UserModel> data) {
                        answers.add(data);
                    }
                });
        TestBackend.await(() -> !answers.isEmpty());
        // The wrong password arrives through onData, not onError, as a non-success envelope that
        // still has a message.
        assertFalse(StringUtils.isSuccess(answers.get(0)));
        assertNotNull(answers.get(0).getMsg());
    }
}
