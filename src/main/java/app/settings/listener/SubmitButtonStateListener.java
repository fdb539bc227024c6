/*
 * ActionCallback that recomputes the submit button's enabled state from three fields on the change
 * password screen: phone, new password and verification code.
 */
package app.settings.listener;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.sydenex.owner.R;
import com.sydenex.owner.view.settings.activity.ChangePasswordActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;

import app.listener.ActionCallback;
import app.util.StringUtils;

/**
 * Enables the submit button only when phone, new password and verification code are all filled in.
 */
public final class SubmitButtonStateListener implements ActionCallback {
    public final ChangePasswordActivity activity;

    public SubmitButtonStateListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override // app.listener.ActionCallback
    public final void run() {

        ChangePasswordActivity changePasswordActivity = this.activity;
        int i = ChangePasswordActivity.DEFAULT_FLAG;
        Button button = (Button) changePasswordActivity.findViewById(R.id.btnSubmit);
        // If the layout has no submit button, nothing happens.
        if (button != null) {
            // Each field's text goes through StringUtils.isValidInput and the results are joined
            // with &&, so the button is enabled only when all three pass. Evaluation stops at the
            // first field that fails; if the phone text fails, the password and code fields are
            // never read.
            button.setEnabled(StringUtils.isValidInput(changePasswordActivity, StringUtils.getText(changePasswordActivity, (ClearAppCompatEditText) changePasswordActivity.findViewById(R.id.etUserPhone))) && StringUtils.isValidInput(changePasswordActivity, StringUtils.getText(changePasswordActivity, (ClearAppCompatEditText) changePasswordActivity.findViewById(R.id.etNewPassword))) && StringUtils.isValidInput(changePasswordActivity, StringUtils.getText(changePasswordActivity, (AppCompatEditText) changePasswordActivity.findViewById(R.id.etVerificationCode))));
        }
    }
}
