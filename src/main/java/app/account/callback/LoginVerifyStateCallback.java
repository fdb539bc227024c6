/*
 * Refreshes the login verification-code field from the current phone text. Each run first resets
 * the field's timer. It then sets the prompt state to true when StringUtils.isPhoneNumber accepts
 * the phone and to false otherwise. Every step is skipped if the field view cannot be found.
 */
package app.account.callback;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.LoginActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout;

import app.listener.ActionCallback;
import app.util.StringUtils;

public final class LoginVerifyStateCallback implements ActionCallback  {

    public final LoginActivity activity;

    public LoginVerifyStateCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.activity;
        int defaultCode = LoginActivity.defaultCode;
        String phone = StringUtils.getText(loginActivity, (ClearAppCompatEditText) loginActivity.findViewById(R.id.etLoginPhone));
        VerifyCodeTextInputLayout ctilLoginVerificationCode = (VerifyCodeTextInputLayout) loginActivity.findViewById(R.id.ctilLoginVerificationCode);
        if (ctilLoginVerificationCode != null) {
            // The timer is reset on every run, before the prompt state is chosen, whatever the
            // phone holds.
            ctilLoginVerificationCode.resetTimer();
        }
        // If isPhoneNumber accepts the text, updatePromptState(true) is called; any text it
        // rejects leads to updatePromptState(false). Both branches look up the same
        // ctilLoginVerificationCode view again.
        if (StringUtils.isPhoneNumber(phone)) {
            VerifyCodeTextInputLayout ctilLoginCode = (VerifyCodeTextInputLayout) loginActivity.findViewById(R.id.ctilLoginVerificationCode);
            if (ctilLoginCode != null) {
                ctilLoginCode.updatePromptState(true);
            }
        } else {
            VerifyCodeTextInputLayout ctilLoginCode2 = (VerifyCodeTextInputLayout) loginActivity.findViewById(R.id.ctilLoginVerificationCode);
            if (ctilLoginCode2 != null) {
                ctilLoginCode2.updatePromptState(false);
            }
        }
    }
}
