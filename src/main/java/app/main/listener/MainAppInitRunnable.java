/*
 * Runnable that calls exitApp on the shared BaseApplication instance when run, and does nothing if
 * that instance is null.
 */
package app.main.listener;

import com.sydenex.BaseApplication;

public final class MainAppInitRunnable implements Runnable {
    public static final MainAppInitRunnable INSTANCE = new MainAppInitRunnable();
    @Override
    public final void run() {
        BaseApplication application = BaseApplication.instance;
        if (application != null) {
            application.exitApp();
        }
    }
}
