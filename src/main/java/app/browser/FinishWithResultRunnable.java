/*
 * Finishes the JS bridge host's activity with RESULT_OK when run.
 */
package app.browser;

import android.app.Activity;

public final class FinishWithResultRunnable implements Runnable {
    public final JsBridge host;

    public FinishWithResultRunnable(JsBridge host) {
        this.host = host;
    }

    @Override
    public void run() {
        Activity activity = host.activity;
        // The activity's own launching intent is sent back as the result data.
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        host.activity.finish();
    }
}
