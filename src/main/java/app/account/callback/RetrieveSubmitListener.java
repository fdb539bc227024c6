/*
 * Submits a password reset. The phone, password and code checks run first, in that order, and the
 * first one that returns true ends the click. The phone, new password and code then go into a
 * resetPassword request on the IO scheduler. RetrievePasswordResultObserver handles the reply on
 * the main thread, scoped to the activity's lifecycle.
 */
package app.account.callback;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.activity.RetrievePasswordActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;

import app.net.client.ApiClient;
import app.network.LifecycleScopes;
import app.util.StringUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RetrieveSubmitListener implements View.OnClickListener {

    public final RetrievePasswordActivity activity;

    public RetrieveSubmitListener(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        RetrievePasswordActivity retrievePasswordActivity = this.activity;
        int defaultCode = RetrievePasswordActivity.DEFAULT_CODE;
        // The || chain short-circuits, so each later check runs only if every earlier one passed.
        // This means at most one failure is reported per click.
        boolean invalid = retrievePasswordActivity.checkPhoneNumber()
            || retrievePasswordActivity.checkPassword()
            || retrievePasswordActivity.checkVerificationCode();
        if (invalid) {
            return;
        }
        RequestParam requestParam = new RequestParam();
        requestParam.put("phone", StringUtils.getText(retrievePasswordActivity, (ClearAppCompatEditText) retrievePasswordActivity.findViewById(R.id.etUserPhone)));
        requestParam.put("password", StringUtils.getText(retrievePasswordActivity, (ClearAppCompatEditText) retrievePasswordActivity.findViewById(R.id.etNewPassword)));
        // password_again is read from the same etNewPassword field as password, so the two entries
        // always carry identical text.
        requestParam.put("password_again", StringUtils.getText(retrievePasswordActivity, (ClearAppCompatEditText) retrievePasswordActivity.findViewById(R.id.etNewPassword)));
        requestParam.put("verify_code", StringUtils.getText(retrievePasswordActivity, (AppCompatEditText) retrievePasswordActivity.findViewById(R.id.etVerificationCode)));
        ApiClient.getUserService().resetPassword(requestParam.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(retrievePasswordActivity))
            .subscribe(new RetrievePasswordResultObserver(retrievePasswordActivity));
    }
}
