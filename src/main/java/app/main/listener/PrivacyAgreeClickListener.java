/*
 * Handles the confirm button of the privacy dialog. It starts the chat service with the
 * application context and stores the agreement flag that MessagesItemClickListener checks. It then
 * lets the dialog's own listener decide whether the dialog stays open.
 */
package app.main.listener;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.sydenex.owner.MainApplication;
import com.sydenex.owner.view.main.PrivacyAgreementDialog;

import app.chat.ChatServiceConfig;
import app.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyAgreeClickListener implements View.OnClickListener {

    public final PrivacyAgreementDialog dialog;

    public PrivacyAgreeClickListener(PrivacyAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ChatServiceConfig instance = ChatServiceConfig.instance;
        Application application = MainApplication.instance;
        // Throws when the application instance is null, before the service starts or the flag is
        // saved.
        Intrinsics.checkNotNull(application);
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "MainApplication.getInstance()!!.applicationContext");
        instance.initService(applicationContext);
        StringUtils.putBoolean("agree_PRIVACY_AGREEMENT", true);
        PrivacyAgreementDialog.DialogClickListener dialogClickListener = dialog.listener;
        Boolean valueOf;
        if (dialogClickListener == null) {
            valueOf = null;
        } else {
            Intrinsics.checkNotNullExpressionValue(view, "v");
            valueOf = dialogClickListener.onConfirmClick(view);
        }
        // Only an explicit true from onConfirmClick keeps the dialog open; a missing listener
        // (null) or false dismisses it, allowing state loss so dismissal still works after the
        // activity has saved its state.
        if (!Intrinsics.areEqual(valueOf, true)) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
