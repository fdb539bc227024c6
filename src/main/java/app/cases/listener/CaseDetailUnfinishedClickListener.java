/*
 * Shows a fixed "feature in development" toast on the case detail screen when the bound view is
 * clicked, and performs no other action. The clicked view itself is ignored.
 */
package app.cases.listener;

import android.view.View;

import com.sydenex.owner.view.cases.activity.CaseDetailActivity;

import app.toast.AppToast;


public final class CaseDetailUnfinishedClickListener implements View.OnClickListener {
    public final CaseDetailActivity activity;

    public CaseDetailUnfinishedClickListener(CaseDetailActivity caseDetailActivity) {
        this.activity = caseDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        CaseDetailActivity caseDetailActivity = this.activity;
        AppToast.Companion.showMessage(caseDetailActivity, "功能开发中...");
    }
}
