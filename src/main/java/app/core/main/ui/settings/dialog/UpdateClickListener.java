/*
 * On each tap this asks the dialog's presenter for storage write permission and acts on the
 * emitted answer. A grant starts downloadApk, and a refusal shows a toast using the tapped view's
 * context.
 */
package app.core.main.ui.settings.dialog;

import android.Manifest;
import android.view.View;

import com.sydenex.owner.view.settings.dialog.CheckVersionDialog;

import app.toast.AppToast;

/**
 * 版本更新弹框的【立即更新】：取得存储权限后下载APK
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final CheckVersionDialog dialog;

    public UpdateClickListener(CheckVersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.presenter.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                dialog.downloadApk();
                // After the download starts, the dialog closes only when it is cancelable; a
                // non-cancelable dialog stays on screen.
                if (dialog.isCancelable()) dialog.dismissAllowingStateLoss();
            } else {
                AppToast.Companion.showMessage(v.getContext(), "没有存储权限，无法下载更新");
            }
        });
    }
}
