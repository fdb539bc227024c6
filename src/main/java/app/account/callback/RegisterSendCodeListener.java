/*
 * Handles the send-code tap on the registration screen. If checkPhoneNumber reports a failed
 * check, the countdown on the verification field is reset and nothing is sent. Otherwise the
 * entered phone is posted to sendVerifyCode with type "1" on the IO scheduler.
 * RegisterVerifyCodeObserver receives the response on the main thread, within the activity's
 * lifecycle scope.
 */
package app.account.callback;

import android.widget.TextView;

import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.activity.RegisterActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout;

import app.net.client.ApiClient;
import app.network.LifecycleScopes;
import app.util.StringUtils;
import app.widget.listener.TextViewClickCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RegisterSendCodeListener implements TextViewClickCallback {

    public final RegisterActivity activity;

    public RegisterSendCodeListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSendCodeClick(TextView textView) {

        RegisterActivity registerActivity = this.activity;
        int defaultCode = RegisterActivity.DEFAULT_CODE;
        // A true return means the phone check failed, matching how the login and retrieval screens
        // use their own checkPhoneNumber.
        if (registerActivity.checkPhoneNumber()) {
            VerifyCodeTextInputLayout ctilRegisterVerificationCode = (VerifyCodeTextInputLayout) registerActivity.findViewById(R.id.ctilRegisterVerificationCode);
            if (ctilRegisterVerificationCode != null) {
                ctilRegisterVerificationCode.resetTimer();
            }
        } else {
            RequestParam requestParam = new RequestParam();
            requestParam.put("phone", StringUtils.getText(registerActivity, (ClearAppCompatEditText) registerActivity.findViewById(R.id.etRegisterPhone)));
            // "1" is this screen's code purpose; login uses "2" and password retrieval uses "3".
            requestParam.put("type", "1");
            ApiClient.getUserService().sendVerifyCode(requestParam.createRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(LifecycleScopes.autoDispose(registerActivity))
                .subscribe(new RegisterVerifyCodeObserver(registerActivity));
        }
    }
}
