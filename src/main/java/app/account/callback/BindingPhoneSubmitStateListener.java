/*
 * Keeps the phone binding screen's submit button enabled only while the phone field and the
 * verification code field both hold text, as judged by StringUtils.isNotEmpty. Running it again
 * re-checks both inputs.
 */
package app.account.callback;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.BindingPhoneActivity;
import com.sydenex.view.base.activity.BaseActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;

import app.listener.ActionCallback;
import app.util.StringUtils;

public final class BindingPhoneSubmitStateListener implements ActionCallback {

    public final BindingPhoneActivity activity;

    public BindingPhoneSubmitStateListener(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        Button button = (Button) activity.findViewById(R.id.btnSubmit);
        // With no submit button in the current layout there is nothing to update, so the check is
        // skipped.
        if (button == null) {
            return;
        }
        button.setEnabled(StringUtils.isNotEmpty(activity, StringUtils.getInputText(activity, (ClearAppCompatEditText) activity.findViewById(R.id.etUserPhone)))
                && StringUtils.isNotEmpty(activity, StringUtils.getInputText(activity, (AppCompatEditText) activity.findViewById(R.id.etVerificationCode))));
    }

}
