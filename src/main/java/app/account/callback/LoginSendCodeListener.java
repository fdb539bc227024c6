/*
 * Handles the send-code tap on the login screen. When checkPhoneNumber reports a failure, the
 * verification field's countdown is reset and no request goes out. Otherwise a sendVerifyCode
 * request carrying the entered phone and type "2" is sent on the IO scheduler. LoginCodeObserver
 * receives the reply on the main thread, scoped to the activity through LifecycleScopes.
 */
package app.account.callback;

import android.widget.TextView;

import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.activity.LoginActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout;

import app.net.client.ApiClient;
import app.network.LifecycleScopes;
import app.util.StringUtils;
import app.widget.listener.TextViewClickCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class LoginSendCodeListener implements TextViewClickCallback {

    public final LoginActivity activity;

    public LoginSendCodeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSendCodeClick(TextView textView) {
        LoginActivity loginActivity = this.activity;
        int defaultCode = LoginActivity.defaultCode;
        // A true result counts as a failed phone check. In that case the timer is reset instead of
        // sending, and the reset is skipped if the field view is not found.
        if (loginActivity.checkPhoneNumber()) {
            VerifyCodeTextInputLayout ctilLoginVerificationCode = (VerifyCodeTextInputLayout) loginActivity.findViewById(R.id.ctilLoginVerificationCode);
            if (ctilLoginVerificationCode != null) {
                ctilLoginVerificationCode.resetTimer();
            }
        } else {
            RequestParam requestParam = new RequestParam();
            requestParam.put("phone", StringUtils.getText(loginActivity, (ClearAppCompatEditText) loginActivity.findViewById(R.id.etLoginPhone)));
            // type marks the purpose of the code. Login sends "2", registration "1" and password
            // retrieval "3", all through the same sendVerifyCode call.
            requestParam.put("type", "2");
            ApiClient.getUserService().sendVerifyCode(requestParam.createRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(LifecycleScopes.autoDispose(loginActivity))
                .subscribe(new LoginCodeObserver(loginActivity));
        }
    }
}
