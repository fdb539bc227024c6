package app.cases.listener;

import android.view.View;

import com.sydenex.owner.view.cases.activity.SmallAdvActivity;

import app.toast.AppToast;

import h.h.b.g_2;

public final class SmallAdvUnfinishedClickListener implements View.OnClickListener {
    public final SmallAdvActivity activity;

    public SmallAdvUnfinishedClickListener(SmallAdvActivity smallAdvActivity) {
        this.activity = smallAdvActivity;
    }

    @Override
    public final void onClick(View view) {
        SmallAdvActivity smallAdvActivity = this.activity;
        int i = SmallAdvActivity.w;
        g_2.e(smallAdvActivity, "this$0");
        AppToast.Companion.showMessage(smallAdvActivity, "功能开发中...");
    }
}
