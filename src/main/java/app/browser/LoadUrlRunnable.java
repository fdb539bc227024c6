/*
 * Loads a stored URL into the activity's web view when run. A null URL, or no view with that id in
 * the activity at run time, makes the run do nothing.
 */
package app.browser;

import android.webkit.WebView;

import com.sydenex.owner.R;
import com.sydenex.owner.view.browser.BaseBrowserActivity;

public final class LoadUrlRunnable implements Runnable {
    public final String url;
    public final BaseBrowserActivity activity;

    public LoadUrlRunnable(String url, BaseBrowserActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (url != null) {
            WebView webView = (WebView) activity.findViewById(R.id.webView);
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }
}
