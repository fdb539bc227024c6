package app.cases.listener;

import android.view.View;

import com.sydenex.owner.view.cases.activity.CaseDetailActivity;

import app.toast.AppToast;

import h.h.b.g_2;

public final class CaseDetailUnfinishedClickListener implements View.OnClickListener {
    public final CaseDetailActivity activity;

    public CaseDetailUnfinishedClickListener(CaseDetailActivity caseDetailActivity) {
        this.activity = caseDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        CaseDetailActivity caseDetailActivity = this.activity;
        int i = CaseDetailActivity.w;
        g_2.e(caseDetailActivity, "this$0");
        AppToast.Companion.showMessage(caseDetailActivity, "功能开发中...");
    }
}
