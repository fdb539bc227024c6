/*
 * Shows a fixed "feature in development" toast on the experience detail screen when the bound view
 * is clicked. No other action is taken, and the clicked view is not read.
 */
package app.experience.listener;

import android.view.View;

import com.sydenex.owner.view.experience.activity.ExperienceDetailActivity;

import app.toast.AppToast;


public final class ExperienceUnfinishedClickListener implements View.OnClickListener {
    public final ExperienceDetailActivity activity;

    public ExperienceUnfinishedClickListener(ExperienceDetailActivity experienceDetailActivity) {
        this.activity = experienceDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        ExperienceDetailActivity experienceDetailActivity = this.activity;
        AppToast.Companion.showMessage(experienceDetailActivity, "功能开发中...");
    }
}
