package shared.app.main.face;

import com.sydenex.owner.baidu.FaceException;

/** Hands an error to the verification callback on the handler's thread. */
public class ErrorDispatchRunnable implements Runnable {
    private final FaceVerifyCallback callback;
    private final FaceException error;

    public ErrorDispatchRunnable(HttpClientManager manager, FaceVerifyCallback callback, FaceException error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(error);
    }
}
