/*
 * Parses the verification response and hands the result, or the error, to the callback on the
 * manager's main-thread handler.
 */
package shared.app.main.face;

import com.sydenex.owner.baidu.FaceException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Handles the reply to one verification request: parsing runs on the thread OkHttp calls back on,
 * and only the outcome is posted through manager.handler, so that field must be set before a
 * request is queued.
 */
public class HttpCallback implements Callback {
    private final HttpClientManager manager;
    private final FaceVerifyCallback callback;
    private final FaceVerifyParser parser;

    public HttpCallback(HttpClientManager manager, FaceVerifyCallback callback, FaceVerifyParser parser) {
        this.manager = manager;
        this.callback = callback;
        this.parser = parser;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // String.valueOf turns a null exception message into the text "null", so the posted
        // FaceException, code -1, never carries a null message.
        manager.handler.post(new ErrorDispatchRunnable(manager, callback, new FaceException(-1, String.valueOf(e.getMessage()))));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A missing body becomes an empty string, so the parser still decides success or
        // FaceException; string() reads the whole body.
        String body = response.body() == null ? "" : response.body().string();
        try {
            FaceVerifyResult result = parser.parse(body);
            manager.handler.post(() -> callback.onResult(result));
        } catch (FaceException e) {
            manager.handler.post(new ErrorDispatchRunnable(manager, callback, e));
        }
    }
}
