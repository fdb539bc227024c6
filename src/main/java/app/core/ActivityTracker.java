package app.core;

import android.app.Application;

/** Registers the callbacks that keep the application's list of live activities. */
public class ActivityTracker {
    private final Application application;

    public ActivityTracker(Application application) {
        this.application = application;
    }

    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        application.registerActivityLifecycleCallbacks(callbacks);
    }
}
