/*
 * Refreshes the retrieval screen's verification-code field from the phone in etUserPhone. Each run
 * resets the ctilVerificationCodee timer. It then sets the prompt state to true when
 * StringUtils.isPhoneNumber accepts the phone and to false otherwise. Any step whose view is
 * missing is skipped.
 */
package app.account.callback;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.RetrievePasswordActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout;

import app.listener.ActionCallback;
import app.util.StringUtils;

public final class RetrieveVerifyStateCallback implements ActionCallback  {

    public final RetrievePasswordActivity activity;

    public RetrieveVerifyStateCallback(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RetrievePasswordActivity retrievePasswordActivity = this.activity;
        int defaultCode = RetrievePasswordActivity.DEFAULT_CODE;
        String phone = StringUtils.getText(retrievePasswordActivity, (ClearAppCompatEditText) retrievePasswordActivity.findViewById(R.id.etUserPhone));
        VerifyCodeTextInputLayout ctilVerificationCodee = (VerifyCodeTextInputLayout) retrievePasswordActivity.findViewById(R.id.ctilVerificationCodee);
        if (ctilVerificationCodee != null) {
            // The reset happens on every run, before the phone is judged, so the countdown
            // restarts even when the number is still valid.
            ctilVerificationCodee.resetTimer();
        }
        // A number accepted by isPhoneNumber calls updatePromptState(true), and any rejected text
        // calls updatePromptState(false). Both branches look up the same ctilVerificationCodee
        // view again.
        if (StringUtils.isPhoneNumber(phone)) {
            VerifyCodeTextInputLayout ctilVerificationCode = (VerifyCodeTextInputLayout) retrievePasswordActivity.findViewById(R.id.ctilVerificationCodee);
            if (ctilVerificationCode != null) {
                ctilVerificationCode.updatePromptState(true);
            }
        } else {
            VerifyCodeTextInputLayout ctilVerificationCode2 = (VerifyCodeTextInputLayout) retrievePasswordActivity.findViewById(R.id.ctilVerificationCodee);
            if (ctilVerificationCode2 != null) {
                ctilVerificationCode2.updatePromptState(false);
            }
        }
    }
}
