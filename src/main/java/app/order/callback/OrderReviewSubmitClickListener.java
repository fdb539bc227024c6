/*
 * Submits a written review for an order. On click it gathers the order id, the review text and a
 * radio button's checked state into request parameters. It sends them through the feedback
 * service's writeReview call on an IO thread. It then hands the result, on the main thread, to
 * WriteReviewCallback, with the subscription tied to the activity's lifecycle.
 */
package app.order.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.order.activity.OrderWriteReviewActivity;

import app.net.client.ApiClient;
import app.net.client.service.OrderApi;
import app.network.LifecycleScopes;
import app.util.StringUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

public final class OrderReviewSubmitClickListener implements View.OnClickListener {

    public final OrderWriteReviewActivity activity;

    public OrderReviewSubmitClickListener(OrderWriteReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RequestParam params = new RequestParam();
        params.put("order_id", activity.orderId);
        params.put("content", StringUtils.getEditText(activity, (EditText) activity.findViewById(R.id.etWriteReview)));
        // The checked state of the rbAnonymous button is what is sent as sync_content, as a
        // Boolean.
        params.put("sync_content", Boolean.valueOf(((RadioButton) activity.findViewById(R.id.rbAnonymous)).isChecked()));
        OrderApi service2 = ApiClient.getFeedbackService();
        RequestBody requestBody = params.createRequestBody();
        Intrinsics.checkNotNullExpressionValue(requestBody, "params.createRequestBody()");
        service2.writeReview(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(LifecycleScopes.autoDispose(activity)).subscribe(new WriteReviewCallback(activity));
    }
}
