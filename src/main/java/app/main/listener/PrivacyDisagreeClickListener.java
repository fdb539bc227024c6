/*
 * Handles the decline button of the privacy dialog by consulting the dialog's listener. Unless the
 * listener claims the click, the dialog closes and the application exits.
 */
package app.main.listener;

import android.view.View;

import com.sydenex.BaseApplication;
import com.sydenex.owner.MainApplication;
import com.sydenex.owner.view.main.PrivacyAgreementDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyDisagreeClickListener implements View.OnClickListener {

    public final PrivacyAgreementDialog dialog;

    public PrivacyDisagreeClickListener(PrivacyAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyAgreementDialog.DialogClickListener dialogClickListener = dialog.listener;
        Boolean valueOf;
        if (dialogClickListener == null) {
            valueOf = null;
        } else {
            Intrinsics.checkNotNullExpressionValue(view, "v");
            valueOf = dialogClickListener.onCancelClick(view);
        }
        // A null listener or any answer other than true dismisses and exits; exitApp is skipped
        // when the application instance is null, leaving only the dismissal.
        if (!Intrinsics.areEqual(valueOf, true)) {
            dialog.dismissAllowingStateLoss();
            BaseApplication application = MainApplication.instance;
            if (application != null) {
                application.exitApp();
            }
        }
    }
}
