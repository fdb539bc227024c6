/*
 * Callback told the web view and URL after a page URL loads.
 */
package app.browser;

import android.webkit.WebView;

/**
 * 页面url变化监听
 */
public interface PageUrlListener {
    void onUrlLoaded(WebView webView, String url);
}
