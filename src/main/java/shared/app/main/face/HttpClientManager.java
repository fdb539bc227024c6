/*
 * Holds the HTTP client and the main-thread handler that the face-verification requests use.
 */
package shared.app.main.face;

import android.os.Handler;

import okhttp3.OkHttpClient;

public class HttpClientManager {
    private static final HttpClientManager INSTANCE = new HttpClientManager();
    public OkHttpClient client;
    public Handler handler;

    public static HttpClientManager getInstance() {
        return INSTANCE;
    }
}
