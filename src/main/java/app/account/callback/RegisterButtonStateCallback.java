/*
 * Recomputes whether the register button can be pressed. It reads the phone, password and code
 * fields afresh on each run, so it can be called after any of them changes. If the button view is
 * not found, nothing changes.
 */
package app.account.callback;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.RegisterActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;

import app.listener.ActionCallback;
import app.util.StringUtils;

public final class RegisterButtonStateCallback implements ActionCallback  {

    public final RegisterActivity activity;

    public RegisterButtonStateCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RegisterActivity registerActivity1 = this.activity;
        int defaultCode = RegisterActivity.DEFAULT_CODE;
        Button button = (Button) registerActivity1.findViewById(R.id.btnRegister);
        if (button != null) {
            // Enabled only when phone, password and verification code are all filled in
            boolean enabled = StringUtils.isNotEmpty(registerActivity1, StringUtils.getText(registerActivity1, (ClearAppCompatEditText) registerActivity1.findViewById(R.id.etRegisterPhone)))
                && StringUtils.isNotEmpty(registerActivity1, StringUtils.getText(registerActivity1, (AppCompatEditText) registerActivity1.findViewById(R.id.etRegisterPassword)))
                && StringUtils.isNotEmpty(registerActivity1, StringUtils.getText(registerActivity1, (AppCompatEditText) registerActivity1.findViewById(R.id.etRegisterVerificationCode)));
            // The && chain stops at the first empty field. For example, an empty phone gives false
            // and disables the button without reading the password or code.
            button.setEnabled(enabled);
        }
    }
}
