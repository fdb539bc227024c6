package app.core.ui.base.activity;

import android.app.Activity;

public final class SwipeBackUtils {
    private SwipeBackUtils() {
    }

    /** Swipe-back needs a SwipeBackActivity that is not the task's root. */
    public static boolean canSwipeBack(Activity activity) {
        return activity instanceof com.sydenex.view.base.swipeback.SwipeBackActivity && !activity.isTaskRoot();
    }
}
