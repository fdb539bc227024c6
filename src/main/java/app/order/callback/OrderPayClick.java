/*
 * Opens the payment dialog for the order on the detail screen, with the order amount filled in and
 * OrderPayListener receiving the dialog's result.
 */
package app.order.callback;

import android.content.Context;
import android.view.View;

import com.sydenex.owner.view.order.activity.OrderDetailActivity;
import com.sydenex.owner.view.order.dialog.OrderPaymentDialog;
import com.sydenex.owner.view.order.model.OrderDetailModel;

public final class OrderPayClick implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderPayClick(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = activity.context;
        OrderPaymentDialog.OrderPaymentBuilder builder = OrderPaymentDialog.newBuilder(context);
        OrderDetailModel detail = activity.orderDetail;
        // When no detail is loaded yet, the dialog shows an amount of 0.0 instead of failing. For
        // example, a null orderDetail leads to setAmount(0.0).
        builder.setAmount(detail == null ? 0.0 : detail.getOrderAmount());
        // The builder's own current choice is written back, so its default payment selection is
        // kept unchanged before show().
        builder.setSelectedPayment(builder.getSelectedPayment());
        builder.setListener(new OrderPayListener(activity));
        builder.show();
    }
}
