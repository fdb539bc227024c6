/*
 * Mirror of SelectAliPayListener: a click checks cbPaymentWeixin and clears cbPaymentAliPay, so
 * PaymentConfirmListener, which reads only the AliPay box, reports "weixinpay".
 */
package app.order.comment;

import android.view.View;
import android.widget.CheckBox;

import com.sydenex.owner.R;
import com.sydenex.owner.view.order.dialog.OrderPaymentDialog;

public final class SelectWeixinListener implements View.OnClickListener {
    public final OrderPaymentDialog dialog;

    public SelectWeixinListener(OrderPaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        View weixinRoot = dialog.getView();
        ((CheckBox) (weixinRoot == null ? null : weixinRoot.findViewById(R.id.cbPaymentWeixin))).setChecked(true);
        View aliPayRoot = dialog.getView();
        ((CheckBox) (aliPayRoot != null ? aliPayRoot.findViewById(R.id.cbPaymentAliPay) : null)).setChecked(false);
    }
}
