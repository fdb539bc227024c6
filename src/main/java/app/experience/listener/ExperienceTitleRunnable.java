/*
 * Sets the experience detail page title from the activity's title field. When that field is null
 * or empty it shows a fixed default label instead; the experience response mapper posts this
 * runnable.
 */
package app.experience.listener;

import com.sydenex.owner.view.experience.activity.ExperienceDetailActivity;

import app.util.StringUtils;


public final class ExperienceTitleRunnable implements Runnable {
    public final ExperienceDetailActivity activity;

    public ExperienceTitleRunnable(ExperienceDetailActivity experienceDetailActivity) {
        this.activity = experienceDetailActivity;
    }

    @Override
    public final void run() {
        ExperienceDetailActivity experienceDetailActivity = this.activity;
        experienceDetailActivity.setPageTitle(StringUtils.isNotEmpty(experienceDetailActivity.title) ? experienceDetailActivity.title : "经验");
    }
}
