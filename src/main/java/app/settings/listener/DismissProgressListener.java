package app.settings.listener;

import com.sydenex.owner.view.settings.activity.SettingsActivity;

import app.listener.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class DismissProgressListener implements Callback<Boolean> {
    public final SettingsActivity activity;

    public DismissProgressListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // app.listener.Callback
    public final boolean onResult(Boolean result) {

        SettingsActivity settingsActivity = this.activity;
        Boolean bool = (Boolean) result;
        int i = SettingsActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        Intrinsics.checkNotNullParameter(bool, "it");
        settingsActivity.dismissProgressDialog();
        return true;
    }
}
