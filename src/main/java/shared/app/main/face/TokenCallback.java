/*
 * Stores the access token from the token response and tells the listener on the main thread.
 */
package shared.app.main.face;

import com.sydenex.owner.baidu.FaceException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import shared.app.main.view.identity.activity.AccessTokenObserver;

/**
 * Handles the reply to the access-token request: parsing and storing happen on OkHttp's callback
 * thread, and the listener is told only through manager.handler.
 */
public class TokenCallback implements Callback {
    private final HttpClientManager manager;
    private final AccessTokenObserver listener;
    private final AccessTokenParser parser;

    public TokenCallback(HttpClientManager manager, AccessTokenObserver listener, AccessTokenParser parser) {
        this.manager = manager;
        this.listener = listener;
        this.parser = parser;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures reach the listener as a FaceException with code -1; String.valueOf
        // keeps a null message from passing through as null.
        manager.handler.post(() -> listener.onError(new FaceException(-1, String.valueOf(e.getMessage()))));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body() == null ? "" : response.body().string();
        try {
            String token = parser.parse(body);
            // The token is stored before the listener is posted, so when onResult runs on the main
            // thread the manager already holds it; a FaceException from the parser stores nothing.
            AccessTokenManager.getInstance().setToken(token);
            manager.handler.post(() -> listener.onResult(token));
        } catch (FaceException e) {
            manager.handler.post(() -> listener.onError(e));
        }
    }
}
