/*
 * Rx mapping step that unwraps the refund-reason list from an HTTP response, so subscribers never
 * receive a null list.
 */
package app.order.callback;

import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.order.model.RefundReason;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ApplyRefundListMapper implements Function<HttpResponse<List<RefundReason>>, List<RefundReason>> {

    public static final ApplyRefundListMapper INSTANCE = new ApplyRefundListMapper();

    @Override
    public final List<RefundReason> apply(HttpResponse<List<RefundReason>> httpResponse) {
        List<RefundReason> data = httpResponse.getData();
        // A response with no data yields a fresh empty ArrayList rather than null; a present list
        // is returned as it is.
        return data == null ? new ArrayList<>() : data;
    }
}
