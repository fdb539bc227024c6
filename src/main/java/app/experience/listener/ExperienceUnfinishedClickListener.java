package app.experience.listener;

import android.view.View;

import com.sydenex.owner.view.experience.activity.ExperienceDetailActivity;

import app.toast.AppToast;

import h.h.b.g_2;

public final class ExperienceUnfinishedClickListener implements View.OnClickListener {
    public final ExperienceDetailActivity activity;

    public ExperienceUnfinishedClickListener(ExperienceDetailActivity experienceDetailActivity) {
        this.activity = experienceDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        ExperienceDetailActivity experienceDetailActivity = this.activity;
        int i = ExperienceDetailActivity.w;
        g_2.e(experienceDetailActivity, "this$0");
        AppToast.Companion.showMessage(experienceDetailActivity, "功能开发中...");
    }
}
