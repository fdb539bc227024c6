/*
 * Sends plain GET requests through one OkHttpClient owned by a single eagerly created instance, so
 * every call shares its connection pool. get returns at once, and the given callback receives the
 * result or the failure.
 */
package app.core.net.http;

import androidx.annotation.NonNull;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 说明：第三方开放平台（微信授权）的GET请求，结果在OkHttp的工作线程回调
 */
public final class TokenRequester {
    private static final TokenRequester INSTANCE = new TokenRequester();

    private final OkHttpClient client = new OkHttpClient();

    public static TokenRequester getInstance() {
        return INSTANCE;
    }

    public void get(@NonNull String url, @NonNull Callback callback) {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(callback);
    }
}
