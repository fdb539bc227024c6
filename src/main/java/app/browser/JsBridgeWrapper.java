/*
 * Exposes one JavaScript-callable entry point and hands each call straight to a wrapped JsBridge2.
 */
package app.browser;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

public class JsBridgeWrapper implements JsBridge2 {
    public final JsBridge2 delegate;

    public JsBridgeWrapper(@NonNull JsBridge2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Only methods with this annotation can be called from page script, so the delegate's own
     * method need not carry it.
     */
    @JavascriptInterface
    @Override
    public void nativeMethod(String args) {
        delegate.nativeMethod(args);
    }

}
