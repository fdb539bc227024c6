/*
 * Handles the pay button on checkout. If the loaded checkout info has no address, it shows a
 * prompt whose click listener is AddressSelectListener. Otherwise it picks a payment code from
 * activity.allChecked and checks through the activity's pay helper whether a "weixinpay" payment
 * can proceed. If it can, it posts a create-order request. The result is observed on the main
 * thread by CheckoutOrderCallback, and the subscription is disposed with the activity's lifecycle.
 */
package app.order.callback;

import android.view.View;

import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.model.AddressBean;
import com.sydenex.owner.view.order.OrderPayHelper;
import com.sydenex.owner.view.order.activity.CheckoutActivity;
import com.sydenex.view.dialog.PromptDialog;

import app.net.client.ApiClient;
import app.network.LifecycleScopes;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class CheckoutPayClickListener implements View.OnClickListener {
    public CheckoutPayClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    public final CheckoutActivity activity;

    @Override
    public final void onClick(View v) {
        // CheckoutResponseMapper sets checkoutInfo when checkout data loads. Before that it is
        // null, which counts as having no address.
        AddressBean addressInfo = activity.checkoutInfo == null
            ? null : activity.checkoutInfo.getAddress_info();
        if ((addressInfo == null ? true : false)) {
            PromptDialog.PromptDialogBuilder dialog = PromptDialog.createBuilder(activity);
            dialog.message = "请先添加地址。";
            dialog.leftButtonText = "取消";
            dialog.rightButtonText = "确定";
            dialog.setClickListener(new AddressSelectListener(activity));
            dialog.show();
        } else {
            // allChecked true selects "alipay"; false selects "weixinpay".
            activity.paymentMethod = activity.allChecked ? "alipay" : "weixinpay";

            // Stays true when there is no pay helper, so the order is still created. It turns
            // false only when the code is "weixinpay" and the helper reports that app as not
            // installed.
            boolean pendingFlag = true;
            if (activity.payHelper != null) {
                Boolean canPay = null;
                if (activity.payHelper != null) {
                    OrderPayHelper payHelper = activity.payHelper;
                    String payCode = activity.paymentMethod;

                    canPay = Intrinsics.areEqual("weixinpay", payCode) ?
                        Boolean.valueOf(payHelper.getWxApi().isWXAppInstalled()) : Boolean.TRUE;
                }

                // canPay is TRUE for any other code, so only an explicit false blocks the order.
                pendingFlag = !Intrinsics.areEqual(canPay, false);
            }

            // When the check fails, this branch is skipped and no message is shown from this
            // listener.
            if (pendingFlag) {
                RequestParam params = new RequestParam();
                params.put("goods", activity.goodsList);
                params.put("goods", activity.goodsList);
                params.put("pay_code", activity.paymentMethod);
                params.put("is_quick_buy", activity.isQuickBuy ? "1" : "0");
                // Each nested check yields null if checkoutInfo or its address is missing.
                params.put("address_id", activity.checkoutInfo == null ?
                    null : activity.checkoutInfo.getAddress_info() == null ?
                        null : activity.checkoutInfo.getAddress_info().getId());
                ApiClient.getFeedbackService().createOrder(params.createRequestBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(LifecycleScopes.autoDispose(activity))
                    .subscribe(new CheckoutOrderCallback(activity, activity.context));
            }
        }
    }
}
