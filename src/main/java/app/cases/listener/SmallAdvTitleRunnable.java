/*
 * Sets the small advertisement page title from the activity's title field. It substitutes an empty
 * string when that field is null or empty, so no default label ever appears.
 */
package app.cases.listener;

import com.sydenex.owner.view.cases.activity.SmallAdvActivity;

import app.util.StringUtils;


public final class SmallAdvTitleRunnable implements Runnable {
    public final SmallAdvActivity activity;

    public SmallAdvTitleRunnable(SmallAdvActivity smallAdvActivity) {
        this.activity = smallAdvActivity;
    }

    @Override
    public final void run() {
        SmallAdvActivity smallAdvActivity = this.activity;
        smallAdvActivity.setPageTitle(StringUtils.isNotEmpty(smallAdvActivity.title) ? smallAdvActivity.title : "");
    }
}
