/*
 * Reloads the JS bridge host's activity when run.
 */
package app.browser;

public final class RefreshRunnable implements Runnable{

    public final JsBridge host;

    public RefreshRunnable(JsBridge host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.reload();
    }
}
