/*
 * Callback told when the page URL or title changes.
 */
package app.browser;

/**
 * 页面url，title变化监听
 */
public interface PageInfoListener {
    void onUrlChanged(String url);
    void onTitleChanged(String title);
}
