/*
 * Shows a fixed "feature in development" toast on the small advertisement screen when the bound
 * view is clicked. No other action is taken, and the clicked view is ignored.
 */
package app.cases.listener;

import android.view.View;

import com.sydenex.owner.view.cases.activity.SmallAdvActivity;

import app.toast.AppToast;


public final class SmallAdvUnfinishedClickListener implements View.OnClickListener {
    public final SmallAdvActivity activity;

    public SmallAdvUnfinishedClickListener(SmallAdvActivity smallAdvActivity) {
        this.activity = smallAdvActivity;
    }

    @Override
    public final void onClick(View view) {
        SmallAdvActivity smallAdvActivity = this.activity;
        AppToast.Companion.showMessage(smallAdvActivity, "功能开发中...");
    }
}
