/*
 * Refreshes the verification-code field on the phone binding screen from the phone number typed so
 * far. It first resets the code layout's countdown timer, then passes updatePromptState whether
 * the number passes StringUtils.isPhoneNumber, so the prompt state follows the current input on
 * each run.
 */
package app.account.callback;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.BindingPhoneActivity;
import com.sydenex.view.base.activity.BaseActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout;

import app.listener.ActionCallback;
import app.util.StringUtils;

public final class BindingPhoneCodeStateListener implements ActionCallback {

    public final BindingPhoneActivity activity;

    public BindingPhoneCodeStateListener(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        String phone = StringUtils.getInputText(activity, (ClearAppCompatEditText) activity.findViewById(R.id.etUserPhone));
        int ctilVerificationCodee = R.id.ctilVerificationCodee;
        // The layout is looked up and null-checked before each call, so a layout missing from the
        // view tree skips that step instead of throwing.
        VerifyCodeTextInputLayout layout = (VerifyCodeTextInputLayout) activity.findViewById(ctilVerificationCodee);
        if (layout != null) {
            layout.resetTimer();
        }
        // For example, a number accepted here leads to updatePromptState(true); any rejected input
        // falls through to updatePromptState(false).
        if (StringUtils.isPhoneNumber(phone)) {
            VerifyCodeTextInputLayout layout1 = (VerifyCodeTextInputLayout) activity.findViewById(ctilVerificationCodee);
            if (layout1 == null) {
                return;
            }
            layout1.updatePromptState(true);
            return;
        }
        VerifyCodeTextInputLayout layout1 = (VerifyCodeTextInputLayout) activity.findViewById(ctilVerificationCodee);
        if (layout1 == null) {
            return;
        }
        layout1.updatePromptState(false);
    }
}
