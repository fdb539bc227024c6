/*
 * Closes the one-key renovation dialog on any click, using dismissAllowingStateLoss so the close
 * still goes through if the host's state is already saved.
 */
package app.renovation.listener;

import android.view.View;

import com.sydenex.owner.view.renovation.dialog.OneKeyRenovationDialog;

public final class RenovationDialogDismissClickListener implements View.OnClickListener {
    public final OneKeyRenovationDialog dialog;

    public RenovationDialogDismissClickListener(OneKeyRenovationDialog oneKeyRenovationDialog) {
        this.dialog = oneKeyRenovationDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
