/*
 * Sends the password change request. After the activity's three checks for phone, password and
 * verification code, it collects the field values into a RequestParam and submits them through the
 * user service, and ChangePasswordObserver handles the reply.
 */
package app.settings.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.settings.activity.ChangePasswordActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;

import app.network.LifecycleScopes;
import app.net.client.ApiClient;
import app.util.StringUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Submits the new password once all inputs on the change password page pass validation.
 */
public final class SubmitPasswordClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;

    public SubmitPasswordClickListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The request goes ahead only when checkPhoneNumber(), checkPassword() and
        // checkVerificationCode() all return false. The || stops at the first check that returns
        // true, so the checks after it are not run.
        boolean isBlank = (activity.checkPhoneNumber() || activity.checkPassword() || activity.checkVerificationCode()) ? false : true;
        if (isBlank) {
            RequestParam newRequestParam = new RequestParam();
            newRequestParam.put("phone", StringUtils.getText(activity, (ClearAppCompatEditText) activity.findViewById(R.id.etUserPhone)));
            newRequestParam.put("password", StringUtils.getText(activity, (ClearAppCompatEditText) activity.findViewById(R.id.etNewPassword)));
            // password_again is filled from the same new password field, so both sent values
            // always match.
            newRequestParam.put("password_again", StringUtils.getText(activity, (ClearAppCompatEditText) activity.findViewById(R.id.etNewPassword)));
            newRequestParam.put("verify_code", StringUtils.getText(activity, (AppCompatEditText) activity.findViewById(R.id.etVerificationCode)));

            // Subscribed on the IO scheduler, observed on the main thread and disposed
            // automatically with the activity's lifecycle.
            ApiClient.getUserService().submitPassword(newRequestParam.createRequestBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(LifecycleScopes.autoDispose(activity)).subscribe(new ChangePasswordObserver(activity));

        }
    }
}
