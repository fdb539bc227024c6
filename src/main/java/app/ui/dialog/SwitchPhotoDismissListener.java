/*
 * Click handler that always dismisses the photo-choice dialog without consulting its
 * clickListener.
 */
package app.ui.dialog;

import android.view.View;

import com.sydenex.view.dialog.SwitchPhotoDialog;

public final class SwitchPhotoDismissListener implements View.OnClickListener {
    public final SwitchPhotoDialog dialog;

    @Override
    public final void onClick(View view) {
        SwitchPhotoDialog _this = this.dialog;
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        _this.dismissAllowingStateLoss();
    }

    public SwitchPhotoDismissListener(SwitchPhotoDialog dialog) {
        this.dialog = dialog;
    }

}
