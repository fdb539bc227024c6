/*
 * Recomputes whether the login button is enabled from the login screen's inputs and its
 * normalLogin flag.
 */
package app.account.callback;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.LoginActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;

import app.listener.ActionCallback;
import app.util.StringUtils;

public final class LoginButtonStateListener implements ActionCallback {

    public final LoginActivity activity;

    public LoginButtonStateListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        // Worked case: with normalLogin true, a phone entered and the password empty, the second
        // term is false and the button stays disabled; the code field is not consulted because the
        // third term is true whenever normalLogin is true.
        Button button = (Button) activity.findViewById(R.id.btnLogin);
        if (button == null) {
            return;
        }
        // The phone is always required; password or verification code depending on the login mode
        button.setEnabled(StringUtils.isNotEmpty(activity, StringUtils.getInputText(activity, (ClearAppCompatEditText) activity.findViewById(R.id.etLoginPhone)))
                && (!activity.normalLogin || StringUtils.isNotEmpty(activity, StringUtils.getInputText(activity, (AppCompatEditText) activity.findViewById(R.id.etLoginPassword))))
                && (activity.normalLogin || StringUtils.isNotEmpty(activity, StringUtils.getInputText(activity, (AppCompatEditText) activity.findViewById(R.id.etLoginVerificationCode)))));
    }

}
