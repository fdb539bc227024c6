package testutil;

import android.os.Looper;

import app.net.client.ApiClient;
import app.util.StringUtils;

import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.model.UserModel;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * The stand-in backend for tests. Surefire starts it once per test JVM (this class is its run
 * listener) and sets the system property "api.base.url", which the app's ApiConstants.BASE_URL
 * reads at first use. Run outside surefire, call start() before the app's first request.
 */
public class TestBackend extends RunListener {
    public static final String DEMO_PHONE = "13800000000", DEMO_PASSWORD = "123456";

    @Override
    public void testRunStarted(Description description) {
        start();
    }

    public static synchronized String start() {
        String url = System.getProperty("api.base.url");
        if (url == null) {
            url = BackendServer.start(0).baseUrl();
            System.setProperty("api.base.url", url);
        }
        return url;
    }

    /** Puts the server back to its seed data (users, addresses, carts, orders, ...), e.g. in a test's @Before. */
    public static void reset() {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(start() + "admin/reset")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), "{}")).build()).execute()) {
            if (!r.isSuccessful()) throw new IllegalStateException("reset: HTTP " + r.code());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Logs the demo user in through the app's client and keeps the session as LoginObserver does. */
    public static UserModel login() {
        start();
        HttpResponse<UserModel> response = ApiClient.getUserService().login(new RequestParam().put("login_type", 1)
                .put("phone", DEMO_PHONE).put("password", DEMO_PASSWORD).createRequestBody()).blockingFirst();
        UserModel user = response.getData();
        StringUtils.markLoggedIn();
        StringUtils.saveUserPhone(user.phone);
        StringUtils.saveUserId(user.user_id);
        StringUtils.saveAccessToken(user.access_token);
        StringUtils.saveUserModel(user);
        return user;
    }

    /** Registers a new user through the app's client (the stand-in's code is the phone's last six digits), password 123456. */
    public static UserModel register(String phone) {
        start();
        ApiClient.getUserService().sendVerifyCode(new RequestParam().put("phone", phone).put("type", "1").createRequestBody()).blockingFirst();
        return ApiClient.getUserService().register(new RequestParam().put("phone", phone).put("password", "123456")
                .put("verify_code", phone.substring(5)).createRequestBody()).blockingFirst().getData();
    }

    /** Points the app's base-URL setting at a closed port (true) or back at the stand-in (false); requests made after it go there. */
    public static void unreachable(boolean on) {
        java.util.Map<Class<?>, Object> services = ApiClient.shared.client.serviceCache;   // read first: ApiClient's static services are built at the stand-in
        app.net.client.config.ApiConstants.BASE_URL = on ? "http://127.0.0.1:1/" : start();
        services.clear();
    }

    /** Runs the main looper until the condition holds (answers are delivered on the main thread); 10 s at most. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
