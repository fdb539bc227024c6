/*
 * Refreshes the verification-code field on the registration screen from the phone number typed so
 * far, using the same steps as the binding screen but with the registration view ids. It resets
 * the code layout's countdown timer, then calls updatePromptState with true when
 * StringUtils.isPhoneNumber accepts the number and with false otherwise.
 */
package app.account.callback;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.RegisterActivity;
import com.sydenex.view.base.activity.BaseActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout;

import app.listener.ActionCallback;
import app.util.StringUtils;

public final class RegisterCodeStateListener implements ActionCallback {

    public final RegisterActivity activity;

    public RegisterCodeStateListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        String phone = StringUtils.getInputText(activity, (ClearAppCompatEditText) activity.findViewById(R.id.etRegisterPhone));
        int ctilRegisterVerificationCode = R.id.ctilRegisterVerificationCode;
        // The layout is looked up again before each call and null-checked, so a layout absent from
        // the view tree turns the timer reset and the prompt update into no-ops.
        VerifyCodeTextInputLayout layout = (VerifyCodeTextInputLayout) activity.findViewById(ctilRegisterVerificationCode);
        if (layout != null) {
            layout.resetTimer();
        }
        if (StringUtils.isPhoneNumber(phone)) {
            VerifyCodeTextInputLayout layout1 = (VerifyCodeTextInputLayout) activity.findViewById(ctilRegisterVerificationCode);
            if (layout1 == null) {
                return;
            }
            layout1.updatePromptState(true);
            return;
        }
        VerifyCodeTextInputLayout layout1 = (VerifyCodeTextInputLayout) activity.findViewById(ctilRegisterVerificationCode);
        if (layout1 == null) {
            return;
        }
        layout1.updatePromptState(false);
    }

}
