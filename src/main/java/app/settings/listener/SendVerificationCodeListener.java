/*
 * Handles the send-code tap on the change password screen. Depending on the activity's phone
 * number check, it either resets the code countdown or posts the phone number to the user service,
 * and VerifyCodeObserver handles the response.
 */
package app.settings.listener;

import android.widget.TextView;

import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.settings.activity.ChangePasswordActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout;

import app.network.LifecycleScopes;
import app.net.client.ApiClient;
import app.util.StringUtils;
import app.widget.listener.TextViewClickCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Requests a verification code for the entered phone number.
 */
public final class SendVerificationCodeListener implements TextViewClickCallback {
    public final ChangePasswordActivity activity;

    public SendVerificationCodeListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override // app.widget.listener.TextViewClickCallback
    public final void onSendCodeClick(TextView textView) {
        // When checkPhoneNumber() returns true, no request is sent and the countdown on the code
        // input layout is reset instead.
        if (activity.checkPhoneNumber()) {

            VerifyCodeTextInputLayout verifyCodeTextInputLayout = (VerifyCodeTextInputLayout) activity.findViewById(R.id.ctilVerificationCodee);
            if (verifyCodeTextInputLayout != null) {
                verifyCodeTextInputLayout.resetTimer();
            }
        } else {

            RequestParam newRequestParam = new RequestParam();
            // The phone value is the current text of the etUserPhone field, read through
            // StringUtils.getText.
            newRequestParam.put("phone", StringUtils.getText(activity, (ClearAppCompatEditText) activity.findViewById(R.id.etUserPhone)));
            newRequestParam.put("type", "3");
            // The call runs on the IO scheduler, delivers results on the main thread and is bound
            // to the activity's lifecycle, so the subscription is disposed along with it.
            ApiClient.getUserService().sendVerifyCode(newRequestParam.createRequestBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(LifecycleScopes.autoDispose(activity)).subscribe(new VerifyCodeObserver(activity));
        }
    }
}
