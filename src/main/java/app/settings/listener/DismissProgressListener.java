/*
 * Callback that closes the settings screen's progress dialog once a Boolean result arrives,
 * whatever its value.
 */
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
        // Throws if the result is null, so the dialog is only dismissed for a non-null result.
        Intrinsics.checkNotNullParameter(result, "it");
        activity.dismissProgressDialog();
        return true;
    }
}
