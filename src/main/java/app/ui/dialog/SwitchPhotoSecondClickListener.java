/*
 * Click handler for the photo-choice dialog's second option. It passes the click to the dialog's
 * clickListener through onCameraClick, then dismisses the dialog unless that callback returns
 * TRUE.
 */
package app.ui.dialog;

import android.view.View;

import com.sydenex.view.dialog.SwitchPhotoDialog;

public final class SwitchPhotoSecondClickListener implements View.OnClickListener {
    public final SwitchPhotoDialog dialog;

    @Override
    public final void onClick(View view) {
        SwitchPhotoDialog dialog = this.dialog;
        SwitchPhotoDialog.SwitchPhotoDialogClickListener listener = dialog.clickListener;
        // A missing listener, a null result and a false result all end in dismissal.
        Boolean result;
        if (listener == null) {
            result = null;
        } else {
            result = listener.onCameraClick(view);
        }

        // 回调没有返回 true 时关闭对话框
        if (!Boolean.TRUE.equals(result)) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public SwitchPhotoSecondClickListener(SwitchPhotoDialog dialog) {
        this.dialog = dialog;
    }

}
