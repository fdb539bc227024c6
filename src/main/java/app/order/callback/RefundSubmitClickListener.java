/*
 * Checks the refund form of ApplyRefundAfterSalesActivity and uploads it as a file request body.
 * The checks run in a fixed order: reason, problem description, contact name, phone, and at least
 * one certificate image. They stop at the first failure, which shows its own toast. When all pass,
 * the fields, the selected reason id and every certificate file are sent to refundOrder.
 * ApplyRefundCallback receives the result on the main thread, and the subscription is disposed
 * with the activity's lifecycle.
 */
package app.order.callback;

import android.view.View;
import android.widget.EditText;

import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;

import app.net.client.ApiClient;
import app.network.LifecycleScopes;
import app.toast.AppToast;
import app.util.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public final class RefundSubmitClickListener implements View.OnClickListener {
    public RefundSubmitClickListener(ApplyRefundAfterSalesActivity activity) {
        this.activity = activity;
    }

    public final ApplyRefundAfterSalesActivity activity;

    @Override
    public final void onClick(View v) {
        ApplyRefundAfterSalesActivity activity = this.activity;
        Boolean isValid = true;

        // The reason is read from etRefundReason, the field that RefundReasonPickListener fills.
        String reasonStr =
            StringUtils.getText(activity, (EditText) activity.findViewById(R.id.etRefundReason));
        if (reasonStr == null || reasonStr.length() == 0) {
            isValid = false;
            AppToast.Companion.showMessage(activity, "请选择退货原因！");
        }

        // Each later check runs only while isValid is still true, so a click shows at most one
        // toast.
        if (isValid) {
            String desc = StringUtils.getText(activity,
                (EditText) activity.findViewById(R.id.etProblemDescription));

            if (desc == null || desc.length() == 0) {
                AppToast.Companion.showMessage(activity, "请描述您遇到的问题！");
                isValid = false;
            }
        }

        if (isValid) {
            String username =
                StringUtils.getText(activity, (EditText) activity.findViewById(R.id.etUserName));

            if (username == null || username.length() == 0) {
                AppToast.Companion.showMessage(activity, "请输入联系人名字！");
                isValid = false;
            }
        }

        if (isValid) {
            String phone =
                StringUtils.getText(activity, (EditText) activity.findViewById(R.id.etPhoneNumber));

            if (phone == null || phone.length() == 0) {
                AppToast.Companion.showMessage(activity, "请选输入联系电话号码！");
                isValid = false;
            }
        }

        if (isValid) {
            // A null or empty certificateFiles list fails this last check.
            if (activity.certificateFiles == null || activity.certificateFiles.isEmpty()) {
                AppToast.Companion.showMessage(activity, "请至少选择一张凭证图片");
                isValid = false;
            }
        }

        if (isValid.booleanValue()) {
            RequestParam params = new RequestParam();
            // Text fields are read again from the views rather than reused from the checks above.
            params.put("order_id", activity.orderId);
            params.put("desc",
                StringUtils.getText(activity, (EditText) activity.findViewById(R.id.etProblemDescription)));
            // reason_id comes from selectedReason, not from the text field, and is null when
            // selectedReason is null.
            params.put("reason_id", activity.selectedReason == null ? null : activity.selectedReason.getReason_id());
            params.put("username",
                StringUtils.getText(activity, (EditText) activity.findViewById(R.id.etUserName)));
            params.put("phone",
                StringUtils.getText(activity, (EditText) activity.findViewById(R.id.etPhoneNumber)));

            // Files are numbered from 1 in list order, so three files are sent as pic1, pic2 and
            // pic3.
            int index = 1;
            for (File file : activity.certificateFiles) {
                String key = "pic" + index;
                params.put(key, file);
                index++;
            }

            ApiClient.getFeedbackService().refundOrder(params.createFileRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(LifecycleScopes.autoDispose(activity))
                .subscribe(new ApplyRefundCallback(activity));
        }
    }
}
