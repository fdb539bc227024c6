/*
 * ActionCallback that refreshes the verification code input from the phone field. It always resets
 * the countdown first, then sets the prompt state to true for non-blank phone text and to false
 * for blank text.
 */
package app.settings.listener;

import com.sydenex.owner.R;
import com.sydenex.owner.view.settings.activity.ChangePasswordActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout;

import app.listener.ActionCallback;
import app.util.StringUtils;

/**
 * Resets the verification code input and updates its prompt state from the entered phone number.
 */
public final class VerifyCodeStateListener implements ActionCallback {
    public final ChangePasswordActivity activity;

    public VerifyCodeStateListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override // app.listener.ActionCallback
    public final void run() {

        ChangePasswordActivity changePasswordActivity = this.activity;
        int i = ChangePasswordActivity.DEFAULT_FLAG;

        String text = StringUtils.getText(changePasswordActivity, (ClearAppCompatEditText) changePasswordActivity.findViewById(R.id.etUserPhone));
        VerifyCodeTextInputLayout verifyCodeTextInputLayout = (VerifyCodeTextInputLayout) changePasswordActivity.findViewById(R.id.ctilVerificationCodee);
        if (verifyCodeTextInputLayout != null) {
            // The reset comes before the prompt update, so any running countdown is cleared
            // whichever branch follows.
            verifyCodeTextInputLayout.resetTimer();
        }
        // Each branch looks the layout up again by id and skips the update when it is absent; for
        // example, phone text "123" leads to updatePromptState(true).
        if (!StringUtils.isBlank(text)) {
            VerifyCodeTextInputLayout verifyCodeTextInputLayout2 = (VerifyCodeTextInputLayout) changePasswordActivity.findViewById(R.id.ctilVerificationCodee);
            if (verifyCodeTextInputLayout2 != null) {
                verifyCodeTextInputLayout2.updatePromptState(true);
            }
        } else {
            VerifyCodeTextInputLayout verifyCodeTextInputLayout3 = (VerifyCodeTextInputLayout) changePasswordActivity.findViewById(R.id.ctilVerificationCodee);
            if (verifyCodeTextInputLayout3 != null) {
                verifyCodeTextInputLayout3.updatePromptState(false);
            }
        }
    }
}
