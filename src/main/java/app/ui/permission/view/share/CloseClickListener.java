package app.ui.permission.view.share;

import android.view.View;

import com.sydenex.owner.view.share.AppShareDialog;

/**
 * 关闭分享弹框
 */
public final class CloseClickListener implements View.OnClickListener {
    public final AppShareDialog dialog;

    public CloseClickListener(AppShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
