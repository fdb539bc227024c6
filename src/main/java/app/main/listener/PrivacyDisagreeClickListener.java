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
        PrivacyAgreementDialog this$0 = dialog;
        int i = PrivacyAgreementDialog.DEFAULT_STYLE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PrivacyAgreementDialog.DialogClickListener dialogClickListener = this$0.listener;
        Boolean valueOf;
        if (dialogClickListener == null) {
            valueOf = null;
        } else {
            Intrinsics.checkNotNullExpressionValue(view, "v");
            valueOf = dialogClickListener.onCancelClick(view);
        }
        if (!Intrinsics.areEqual(valueOf, true)) {
            this$0.dismissAllowingStateLoss();
            BaseApplication application = MainApplication.instance;
            if (application != null) {
                application.exitApp();
            }
        }
    }
}
