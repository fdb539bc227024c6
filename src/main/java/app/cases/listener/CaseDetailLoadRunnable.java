package app.cases.listener;

import com.sydenex.owner.view.cases.activity.CaseDetailActivity;

import app.util.StringUtils;

import h.h.b.g_2;

public final class CaseDetailLoadRunnable implements Runnable {
    public final CaseDetailActivity activity;

    public CaseDetailLoadRunnable(CaseDetailActivity caseDetailActivity) {
        this.activity = caseDetailActivity;
    }

    @Override
    public final void run() {
        CaseDetailActivity caseDetailActivity = this.activity;
        int i = CaseDetailActivity.w;
        g_2.e(caseDetailActivity, "this$0");
        caseDetailActivity.setPageTitle(StringUtils.isNotEmpty(caseDetailActivity.title) ? caseDetailActivity.title : "案例");
    }
}
