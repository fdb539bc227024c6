package app.renovation.listener;

import android.view.View;

import com.sydenex.owner.view.renovation.dialog.OneKeyRenovationDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RenovationDialogDismissClickListener implements View.OnClickListener {
    public final OneKeyRenovationDialog dialog;

    public RenovationDialogDismissClickListener(OneKeyRenovationDialog oneKeyRenovationDialog) {
        this.dialog = oneKeyRenovationDialog;
    }

    @Override
    public final void onClick(View view) {
        OneKeyRenovationDialog oneKeyRenovationDialog = this.dialog;
        int i = OneKeyRenovationDialog.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(oneKeyRenovationDialog, "this$0");
        oneKeyRenovationDialog.dismissAllowingStateLoss();
    }
}
