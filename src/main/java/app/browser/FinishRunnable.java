/*
 * Finishes the JS bridge host's activity when run.
 */
package app.browser;

public final class FinishRunnable implements Runnable {
    public final JsBridge host;

    public FinishRunnable(JsBridge host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.finish();
    }
}
