/*
 * Handles key events on the loading dialog and reacts only to key code 4, the back key. If the
 * fragment is set to finish its activity on back and still has an activity, that activity is
 * finished. Otherwise back is consumed, keeping the dialog open, unless the dialog is
 * back-cancelable.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.sydenex.view.dialog.LoadingDialogFragment;

public final class LoadingDialogKeyListener implements DialogInterface.OnKeyListener {
    public final LoadingDialogFragment fragment;

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
        LoadingDialogFragment current = this.fragment;
        // 只处理返回键
        if (keyCode != 4) {
            return false;
        }

        Activity activity = current.getActivity();
        //如果允许退出且当前对话框环境存在 那么就直接销毁 而不是接管

        if (current.finishActivityOnBack && activity != null) {
            activity.finish();
            return true;
        }

        // A BACK_CANCELABLE argument, when present, takes priority over the backCancelable field.
        // For example, BACK_CANCELABLE=false returns true, so back is consumed and the dialog does
        // not cancel.
        if (current.getArgumentBundle().containsKey("BACK_CANCELABLE")) {
            return !((Boolean) current.getArgument("BACK_CANCELABLE", true));
        } else {
            return !current.backCancelable;
        }
    }


    public LoadingDialogKeyListener(LoadingDialogFragment fragment) {
        this.fragment = fragment;
    }

}
