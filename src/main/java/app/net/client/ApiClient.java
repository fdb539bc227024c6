/*
 * Builds one Retrofit-backed API client for the app and hands out typed service proxies. A static
 * helper configures the OkHttp builder with 30-second timeouts, no automatic retry, body logging
 * only in debuggable builds, and then request signing. The constructor passes that builder, with
 * the fixed base URL, to ServiceClient. create() resolves a service through two caches on the
 * shared request builder: first a Retrofit per base URL, then a proxy per interface class. Static
 * fields and getters all route to the one shared instance, so every caller gets the same cached
 * proxy for each interface.
 */
package app.net.client;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.sydenex.BaseApplication;
import com.sydenex.owner.encrypt.SecurityImpl;

import app.json.config.GsonFactory;
import app.network.RequestBuilder;
import app.network.SignatureInterceptor;
import app.network.retrofit.GsonConverterFactory;
import app.network.retrofit.ServiceClient;
import app.net.OkHttpBuilder;
import app.net.client.config.ApiConstants;
import app.net.client.service.CartApi;
import app.net.client.service.CategoryApi;
import app.net.client.service.IndexApi;
import app.net.client.service.LocationService;
import app.net.client.service.OrderApi;
import app.net.client.service.ProductApi;
import app.net.client.service.UserService;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class ApiClient extends ServiceClient {

    public ApiClient() {
        super(buildBuilder(), ApiConstants.BASE_URL);
    }

    private static OkHttpBuilder buildBuilder() {
        SecurityImpl security = new SecurityImpl(true);
        OkHttpBuilder builder = OkHttpBuilder.create(BaseApplication.instance);
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000, TimeUnit.MILLISECONDS);
        // With retries off, a dropped connection fails the call once and the error reaches the
        // caller instead of OkHttp silently re-sending the request.
        builder.clientBuilder.retryOnConnectionFailure(false);
        // The logging interceptor is added only when the app reports itself debuggable, and before
        // the signature interceptor, so release builds never log bodies.
        if (BaseApplication.instance.isDebuggable()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(new SignatureInterceptor(security));
        return builder;
    }

    /**
     * Looks up the interface in serviceCache first. On a miss it fetches or builds the Retrofit
     * cached under the base URL, then creates the proxy and stores it. Because baseUrl is always
     * ApiConstants.BASE_URL, all interfaces share a single Retrofit. The fallback to
     * requestBuilder.baseUrl applies only when that constant is empty. The unchecked cast holds
     * because the cache is keyed by the same class the proxy was created from.
     */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> clazz) {
        String baseUrl = ApiConstants.BASE_URL;
        RequestBuilder requestBuilder = this.client;
        Object service = requestBuilder.serviceCache.get(clazz);
        if (service == null) {
            Retrofit retrofit = requestBuilder.methodCache.get(baseUrl);
            if (retrofit == null) {
                GsonBuilder gsonBuilder = GsonFactory.createGsonBuilder();
                // Lenient parsing lets Gson accept loosely formed JSON in responses instead of
                // failing the call.
                gsonBuilder.setLenient();
                retrofit = new Retrofit.Builder()
                        .baseUrl(TextUtils.isEmpty(baseUrl) ? requestBuilder.baseUrl : baseUrl)
                        .client(requestBuilder.retrofit)
                        .addConverterFactory(new GsonConverterFactory(gsonBuilder.create(), RequestBuilder.JSON_MEDIA_TYPE))
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build();
                // Caching under the URL means the converter and call adapter are built once, not
                // once per interface.
                requestBuilder.methodCache.put(baseUrl, retrofit);
            }
            service = retrofit.create(clazz);
            requestBuilder.serviceCache.put(clazz, service);
        }
        return (T) service;
    }

    // Kotlin callers read these as properties (ApiClient.userService, ...)
    public static final ApiClient shared = new ApiClient();
    /**
     * Static fields initialize in textual order, so shared must stay above these lines; moved
     * below them, create would be called on null. These eager calls also fill serviceCache, so
     * getUserService() later returns this same UserService object.
     */
    public static final UserService userService = shared.create(UserService.class);
    public static final LocationService locationService = shared.create(LocationService.class);
    public static final IndexApi paymentService = shared.create(IndexApi.class);
    public static final OrderApi feedbackService = shared.create(OrderApi.class);
    public final Factory serviceFactory = new Factory();

    /**
     * Each getter goes through Holder.instance, which is the same object as shared, so it hits the
     * same caches. The alias getters below only return another getter's result.
     */
    public static UserService getUserService() {
        return Holder.instance.create(UserService.class);
    }

    public static LocationService getLocationService() {
        return Holder.instance.create(LocationService.class);
    }

    public static IndexApi getIndexApi() {
        return Holder.instance.create(IndexApi.class);
    }

    public static IndexApi getPaymentService() {
        return getIndexApi();
    }

    public static CategoryApi getCategoryApi() {
        return Holder.instance.create(CategoryApi.class);
    }

    public static CategoryApi getCouponService() {
        return getCategoryApi();
    }

    public static CartApi getCartApi() {
        return Holder.instance.create(CartApi.class);
    }

    /**
     * OrderService is its own cache key, so its proxy is stored apart from the CartApi and
     * OrderApi proxies even though it exposes the same endpoints.
     */
    public static OrderService getOrderService() {
        return Holder.instance.create(OrderService.class);
    }

    public static ProductApi getProductApi() {
        return Holder.instance.create(ProductApi.class);
    }

    public static ProductApi getGoodsService() {
        return getProductApi();
    }

    public static OrderApi getOrderApi() {
        return Holder.instance.create(OrderApi.class);
    }

    public static OrderApi getFeedbackService() {
        return getOrderApi();
    }

    /**
     * Goes through getFeedbackService and then getOrderApi, ending at create(OrderApi.class).
     */
    public static OrderApi orderApi() {
        return getFeedbackService();
    }

    public static ApiService getApiService() {
        return Holder.instance.create(ApiService.class);
    }

    public static UserService getService() {
        return getUserService();
    }

    /** getOrderService(): the cart and the order endpoints on one service. */
    public interface OrderService extends CartApi, OrderApi {
    }

    /** getApiService(): the user and the index endpoints on one service. */
    public interface ApiService extends UserService, IndexApi {
    }

    /**
     * createService only forwards to the static create, so a Factory object holds no state of its
     * own.
     */
    public static class Factory {
        public static <T> T create(Class<T> clazz) {
            return Holder.instance.create(clazz);
        }

        public <T> T createService(Class<T> clazz) {
            return create(clazz);
        }
    }

    /**
     * Holder.instance is set when Holder first initializes, after ApiClient's statics are done, so
     * it points at shared. It is a public non-final field: reassigning it redirects every static
     * getter and Factory call, but not the static service fields, which were fixed when ApiClient
     * loaded.
     */
    public static class Holder {
        public static ApiClient instance = ApiClient.shared;
    }
}
