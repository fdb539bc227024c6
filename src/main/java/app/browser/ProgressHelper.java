/*
 * Progress notification hook whose method has an empty body.
 */
package app.browser;

/**
 * 空实现，不处理进度
 */
public final class ProgressHelper {

    public static void notifyProgress(BrowserChromeClient.ProgressCallback listener,int progress){
    }
}
