/*
 * Reports page load progress from the web view to an optional ProgressCallback and to an optional
 * progress bar. A value of 100 or more counts as complete: the callback is told and the bar
 * hidden. Lower values forward the number and show the bar.
 */
package app.browser;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.log.Logger;

/**
 * WebChromeClient,处理页面加载进度,显示进度条
 */
public class BrowserChromeClient extends WebChromeClient {
    /**
     * Non-null only when the activity passed in implements ProgressCallback. Otherwise only the
     * progress bar gets updates.
     */
    public final @Nullable ProgressCallback listener;
    public final ProgressBar progressBar;
    public final FragmentActivity activity;
    public final Fragment fragment;

    public BrowserChromeClient(FragmentActivity activity, Fragment fragment, ProgressBar progressBar) {
        this.activity = activity;
        this.fragment = null;
        this.progressBar = progressBar;
        if (activity instanceof ProgressCallback){
            listener = (ProgressCallback) activity;
        }else {
            listener = null;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Logger.logInfo("BrowserFragment>>>onProgressChanged>>>newProgress"+newProgress+",url："+view.getUrl());
        Logger.logInfo("BrowserFragment>>>onProgressChanged>>>OriginalUrl："+view.getOriginalUrl());
        // A load counts as complete at 100. The callback is notified before the bar is hidden.
        if (newProgress >= 100) {
            if (listener != null) {
                listener.onProgressComplete();
            }
            if (progressBar != null){
                progressBar.setVisibility(View.GONE);
            }
            view.getUrl();
        }else {
            if (listener != null) {
                listener.onProgress(newProgress);
            }
            if (progressBar != null) {
                // The bar was hidden when the last load completed, so a new load brings it back
                // before setting the value.
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
        }
    }

    /**
     * 进度回调接口
     */
    public interface ProgressCallback{
        /**
         * Called with each progress value below 100.
         */
        void onProgress(int progress);
        /**
         * Called once the progress reaches 100 or more.
         */
        void onProgressComplete();
    }
}
