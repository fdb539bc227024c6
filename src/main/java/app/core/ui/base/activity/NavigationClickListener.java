/*
 * Calls the activity's onNavigateBack rather than finish, so an activity that overrides that
 * method controls what the toolbar icon does.
 */
package app.core.ui.base.activity;

import android.view.View;

import com.sydenex.view.base.activity.BaseActivity;

/** Toolbar navigation icon: the same as Back. */
public final class NavigationClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public NavigationClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNavigateBack();
    }
}
