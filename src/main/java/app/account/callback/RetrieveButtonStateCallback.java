/*
 * Keeps the password-retrieval submit button in step with the form. Each run reads the phone, new
 * password and verification code fields and sets the button's enabled state from them. If the
 * button is not found, it is left untouched.
 */
package app.account.callback;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.RetrievePasswordActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;

import app.listener.ActionCallback;
import app.util.StringUtils;

public final class RetrieveButtonStateCallback implements ActionCallback  {

    public final RetrievePasswordActivity activity;

    public RetrieveButtonStateCallback(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RetrievePasswordActivity retrievePasswordActivity = this.activity;
        int defaultCode = RetrievePasswordActivity.DEFAULT_CODE;
        Button button = (Button) retrievePasswordActivity.findViewById(R.id.btnSubmit);
        // Only emptiness is tested here. RetrieveSubmitListener runs the real format checks before
        // sending anything.
        if (button != null) {
            // Enabled only when phone, new password and verification code are all filled in
            boolean enabled = StringUtils.isNotEmpty(retrievePasswordActivity, StringUtils.getText(retrievePasswordActivity, (ClearAppCompatEditText) retrievePasswordActivity.findViewById(R.id.etUserPhone)))
                && StringUtils.isNotEmpty(retrievePasswordActivity, StringUtils.getText(retrievePasswordActivity, (ClearAppCompatEditText) retrievePasswordActivity.findViewById(R.id.etNewPassword)))
                && StringUtils.isNotEmpty(retrievePasswordActivity, StringUtils.getText(retrievePasswordActivity, (AppCompatEditText) retrievePasswordActivity.findViewById(R.id.etVerificationCode)));
            // For example, a filled phone and new password with an empty code gives false, so the
            // button stays disabled. The checks stop at the first empty field.
            button.setEnabled(enabled);
        }
    }

}
