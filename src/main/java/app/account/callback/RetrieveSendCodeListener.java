/*
 * Handles the send-code tap on the password retrieval screen. When checkPhoneNumber reports a
 * failure, the ctilVerificationCodee field's countdown is reset and no request is made. Otherwise
 * the phone from etUserPhone is sent to sendVerifyCode with type "3" on the IO scheduler.
 * RetrievePasswordCodeObserver handles the reply on the main thread, scoped to the activity
 * through LifecycleScopes.
 */
package app.account.callback;

import android.widget.TextView;

import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.activity.RetrievePasswordActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout;

import app.net.client.ApiClient;
import app.network.LifecycleScopes;
import app.util.StringUtils;
import app.widget.listener.TextViewClickCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RetrieveSendCodeListener implements TextViewClickCallback {

    public final RetrievePasswordActivity activity;

    public RetrieveSendCodeListener(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSendCodeClick(TextView view) {

        RetrievePasswordActivity retrievePasswordActivity = this.activity;
        int defaultCode = RetrievePasswordActivity.DEFAULT_CODE;
        // A true result counts as a failure here, just as it aborts the submit in
        // RetrieveSubmitListener.
        if (retrievePasswordActivity.checkPhoneNumber()) {
            VerifyCodeTextInputLayout ctilVerificationCodee = (VerifyCodeTextInputLayout) retrievePasswordActivity.findViewById(R.id.ctilVerificationCodee);
            if (ctilVerificationCodee != null) {
                ctilVerificationCodee.resetTimer();
            }
        } else {
            RequestParam requestParam = new RequestParam();
            requestParam.put("phone", StringUtils.getText(retrievePasswordActivity, (ClearAppCompatEditText) retrievePasswordActivity.findViewById(R.id.etUserPhone)));
            // "3" is the retrieval purpose; registration sends "1" and login "2" through the same
            // call.
            requestParam.put("type", "3");
            ApiClient.getUserService().sendVerifyCode(requestParam.createRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(LifecycleScopes.autoDispose(retrievePasswordActivity))
                .subscribe(new RetrievePasswordCodeObserver(retrievePasswordActivity));
        }
    }
}
