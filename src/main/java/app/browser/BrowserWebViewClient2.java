/*
 * Base for the web view clients. It logs the path of each resource request and lets the web view
 * load it normally. Subclasses must provide dispatchJsEvent, and may override the onAttach hook.
 */
package app.browser;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.log.Logger;

/**
 * WebViewClient基类，拦截请求时打印请求路径
 */
public abstract class BrowserWebViewClient2 extends WebViewClient {
    public final FragmentActivity activity;

    public BrowserWebViewClient2(FragmentActivity activity, Fragment fragment) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Returning null means no response is supplied here, so the web view fetches the resource
        // itself.
        Logger.logInfo("shouldInterceptRequest>>>>>>>>>>"+request.getUrl().getPath());
        return null;
    }

    /**
     * Callback signalling that a page is ready.
     */
    public interface PageReadyCallback {
        void onPageReady();
    }

    /**
     * Sends an event name with any number of values toward the page's JavaScript. Each subclass
     * decides how.
     */
    public abstract void dispatchJsEvent(String key,Object... value);

    /**
     * No-op by default. Subclasses override it to run attach-time setup.
     */
    public void onAttach() {
    }
}
