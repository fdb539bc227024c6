/*
 * On confirm, reports "alipay" to the dialog's PaymentListener when cbPaymentAliPay is checked and
 * "weixinpay" otherwise, then dismisses the dialog.
 */
package app.order.comment;

import android.view.View;
import android.widget.CheckBox;

import com.sydenex.owner.R;
import com.sydenex.owner.view.order.dialog.OrderPaymentDialog;

public final class PaymentConfirmListener implements View.OnClickListener {
    public final OrderPaymentDialog dialog;

    public PaymentConfirmListener(OrderPaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        View root = dialog.getView();
        String method = ((CheckBox) (root == null ? null : root.findViewById(R.id.cbPaymentAliPay))).isChecked()
                ? "alipay"
                : "weixinpay";
        // A missing listener only skips the callback; the dialog is dismissed either way.
        OrderPaymentDialog.PaymentListener listener = dialog.getListener();
        if (listener != null) {
            listener.onPaymentSelected(method);
        }
        dialog.dismissAllowingStateLoss();
    }
}
