package app.experience.listener;

import com.sydenex.owner.view.experience.activity.ExperienceDetailActivity;

import app.util.StringUtils;

import h.h.b.g_2;

public final class ExperienceTitleRunnable implements Runnable {
    public final ExperienceDetailActivity activity;

    public ExperienceTitleRunnable(ExperienceDetailActivity experienceDetailActivity) {
        this.activity = experienceDetailActivity;
    }

    @Override
    public final void run() {
        ExperienceDetailActivity experienceDetailActivity = this.activity;
        int i = ExperienceDetailActivity.w;
        g_2.e(experienceDetailActivity, "this$0");
        experienceDetailActivity.setPageTitle(StringUtils.isNotEmpty(experienceDetailActivity.title) ? experienceDetailActivity.title : "经验");
    }
}
