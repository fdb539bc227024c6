/*
 * Asks the web view client host to load a fixed URL when run. The URL is handed to the host as
 * given.
 */
package app.browser;

public final class NavigateRunnable implements Runnable{
    public final BrowserWebViewClient host;
    public final String url;

    public NavigateRunnable(BrowserWebViewClient host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void run() {
        host.loadUrl(url);
    }

}
