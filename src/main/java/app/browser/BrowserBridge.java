/*
 * Runs JavaScript in the browser page; the web view client hands its calls to the page through it.
 */
package app.browser;

public interface BrowserBridge {
    void runBrowserJS(String js);
}
