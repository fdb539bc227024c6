/*
 * Click handler for the prompt dialog's confirm button. It passes the click to the dialog's
 * clickListener through onConfirmClick, then dismisses the dialog unless that callback returns
 * TRUE.
 */
package app.ui.dialog;

import android.view.View;

import com.sydenex.view.dialog.PromptDialog;

public final class PromptDialogOkListener implements View.OnClickListener {
    public final PromptDialog dialog;

    @Override
    public final void onClick(View view) {
        PromptDialog dialog = this.dialog;
        PromptDialog.PromptDialogClickListener listener = dialog.clickListener;
        // A missing listener, a null result and a false result all end in dismissal.
        Boolean result;
        if (listener == null) {
            result = null;
        } else {
            result = listener.onConfirmClick(view);
        }

        // 回调没有返回 true 时关闭对话框
        if (!Boolean.TRUE.equals(result)) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public PromptDialogOkListener(PromptDialog dialog) {
        this.dialog = dialog;
    }
}
