/*
 * Sets the case detail page title from the activity's title field. When that field is null or
 * empty it shows a fixed default label instead; the case response mapper posts this runnable.
 */
package app.cases.listener;

import com.sydenex.owner.view.cases.activity.CaseDetailActivity;

import app.util.StringUtils;


public final class CaseDetailLoadRunnable implements Runnable {
    public final CaseDetailActivity activity;

    public CaseDetailLoadRunnable(CaseDetailActivity caseDetailActivity) {
        this.activity = caseDetailActivity;
    }

    @Override
    public final void run() {
        CaseDetailActivity caseDetailActivity = this.activity;
        caseDetailActivity.setPageTitle(StringUtils.isNotEmpty(caseDetailActivity.title) ? caseDetailActivity.title : "案例");
    }
}
