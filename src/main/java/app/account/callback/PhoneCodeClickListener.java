/*
 * Handles the send-code tap on the phone binding screen. When activity.checkPhoneNumber() returns
 * true, it only resets the code countdown. Otherwise it builds a request with the typed phone and
 * type "4", sends it through the user service's sendVerifyCode, and hands the response to
 * SendBindingCodeObserver, which receives the activity.
 */
package app.account.callback;

import android.widget.TextView;

import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.activity.BindingPhoneActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;
import com.sydenex.view.widget.compoundtext.VerifyCodeTextInputLayout;

import app.network.LifecycleScopes;
import app.net.client.ApiClient;
import app.util.StringUtils;

import app.widget.listener.TextViewClickCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class PhoneCodeClickListener implements TextViewClickCallback {

    public final BindingPhoneActivity activity;

    public PhoneCodeClickListener(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSendCodeClick(TextView textView) {
        BindingPhoneActivity activity = this.activity;
        if (activity.checkPhoneNumber()) {
            VerifyCodeTextInputLayout layout = (VerifyCodeTextInputLayout) activity.findViewById(R.id.ctilVerificationCodee);
            if (layout != null) {
                layout.resetTimer();
            }
        } else {
            RequestParam param = new RequestParam();
            param.put("phone", StringUtils.getInputText(activity, (ClearAppCompatEditText) activity.findViewById(R.id.etUserPhone)));
            param.put("type", "4");
            // The call runs on the io scheduler and delivers on the main thread so the observer
            // can touch views; autoDispose ties the subscription to the activity's lifecycle scope
            // so it is disposed when that scope ends.
            ApiClient.getUserService()
                    .sendVerifyCode(param.createRequestBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(LifecycleScopes.autoDispose(activity))
                    .subscribe(new SendBindingCodeObserver(activity));
        }
    }
}
