/*
 * Handles the bind-phone button. It first runs the activity's phone and code checks; a true result
 * means a check failed, and the click stops there. Otherwise it builds a request from the WeChat
 * user stored on the activity plus the entered phone and code. It sends bindPhone on the IO
 * scheduler and delivers the reply to BindPhoneResultObserver on the main thread. The subscription
 * is bound to the activity through LifecycleScopes.
 */
package app.account.callback;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.activity.BindingPhoneActivity;
import com.sydenex.owner.wxapi.WeiXinUserModel;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;

import app.net.client.ApiClient;
import app.network.LifecycleScopes;
import app.util.StringUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class BindPhoneClickListener implements View.OnClickListener {

    public final BindingPhoneActivity activity;

    public BindPhoneClickListener(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BindingPhoneActivity activity = this.activity;
        // The || short-circuits, so the verification code is checked only when the phone check
        // passes.
        boolean invalid = activity.checkPhoneNumber() || activity.checkVerificationCode();
        if (invalid) {
            return;
        }
        // Binds the WeChat account to the entered phone number
        RequestParam requestParam = new RequestParam();
        // platform is sent as the integer 1, not as a string.
        requestParam.put("platform", 1);
        WeiXinUserModel openIdModel = activity.weiXinUserModel;
        // Each WeChat field is read behind a null guard. With no weiXinUserModel, openid,
        // nickname, headimgurl and unionid are all put as null instead of throwing.
        requestParam.put("openid", openIdModel == null ? null : openIdModel.getOpenId());
        WeiXinUserModel nicknameModel = activity.weiXinUserModel;
        requestParam.put("nickname", nicknameModel == null ? null : nicknameModel.getNickname());
        WeiXinUserModel headImgModel = activity.weiXinUserModel;
        requestParam.put("headimgurl", headImgModel == null ? null : headImgModel.getHeadImgUrl());
        WeiXinUserModel unionIdModel = activity.weiXinUserModel;
        requestParam.put("unionid", unionIdModel == null ? null : unionIdModel.getUnionId());
        // Phone and code are read from the fields at click time, after the checks above have
        // passed.
        requestParam.put("phone", StringUtils.getText(activity, (ClearAppCompatEditText) activity.findViewById(R.id.etUserPhone)));
        requestParam.put("verify_code", StringUtils.getText(activity, (AppCompatEditText) activity.findViewById(R.id.etVerificationCode)));
        ApiClient.getUserService().bindPhone(requestParam.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(activity))
            .subscribe(new BindPhoneResultObserver(activity));
    }
}
