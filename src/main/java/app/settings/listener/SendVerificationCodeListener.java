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
import kotlin.jvm.internal.Intrinsics;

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

        ChangePasswordActivity changePasswordActivity = this.activity;
        int i = ChangePasswordActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");

        if (changePasswordActivity.checkPhoneNumber()) {

            VerifyCodeTextInputLayout verifyCodeTextInputLayout = (VerifyCodeTextInputLayout) changePasswordActivity.findViewById(R.id.ctilVerificationCodee);
            if (verifyCodeTextInputLayout != null) {
                verifyCodeTextInputLayout.resetTimer();
            }
        } else {

            RequestParam newRequestParam = new RequestParam();
            newRequestParam.put("phone", StringUtils.getText(changePasswordActivity, (ClearAppCompatEditText) changePasswordActivity.findViewById(R.id.etUserPhone)));
            newRequestParam.put("type", "3");
            ApiClient.getUserService().sendVerifyCode(newRequestParam.createRequestBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(LifecycleScopes.autoDispose(changePasswordActivity)).subscribe(new VerifyCodeObserver(changePasswordActivity));
        }
    }
}
