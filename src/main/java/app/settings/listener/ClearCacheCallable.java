/*
 * Clears cached data in two steps: first Glide's disk cache for the activity's context, then the
 * app's own diskCache directory. It then shows a success toast and reports true.
 */
package app.settings.listener;

import com.bumptech.glide.Glide;
import com.sydenex.BaseApplication;
import com.sydenex.owner.R;
import com.sydenex.owner.view.settings.activity.SettingsActivity;

import app.util.StringUtils;
import app.toast.AppToast;

import java.util.concurrent.Callable;

/**
 * Clears Glide's disk cache and the app's disk cache directory; must run on a background thread.
 */
public final class ClearCacheCallable implements Callable<Boolean> {
    public final SettingsActivity activity;

    public ClearCacheCallable(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // java.util.concurrent.Callable
    public final Boolean call() {
        Glide.get(activity.context).clearDiskCache();

        BaseApplication baseApplication = BaseApplication.instance;
        // If the application instance is not set, null is passed as the path; the false flag goes
        // to clearDirectory unchanged.
        StringUtils.clearDirectory(baseApplication == null ? null : baseApplication.getDiskCacheRootDirFile("diskCache").getAbsolutePath(), false);
        AppToast.Companion.showText(activity, R.string.cache_clean_success);
        return true;
    }
}
