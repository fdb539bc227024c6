/*
 * Dismisses the update dialog with the variant that tolerates state loss, so a tap arriving after
 * the host saved its state closes the dialog instead of throwing.
 */
package app.core.main.ui.settings.dialog;

import android.view.View;

import com.sydenex.owner.view.settings.dialog.CheckVersionDialog;

/**
 * 版本更新弹框的关闭按钮
 */
public final class CloseClickListener implements View.OnClickListener {
    public final CheckVersionDialog dialog;

    public CloseClickListener(CheckVersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
