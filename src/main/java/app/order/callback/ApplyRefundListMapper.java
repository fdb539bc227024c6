package app.order.callback;

import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.order.activity.ApplyRefundAfterSalesActivity;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ApplyRefundListMapper implements Function<HttpResponse, List> {

    public static final ApplyRefundListMapper INSTANCE = new ApplyRefundListMapper();

    @Override
    public final List apply(HttpResponse httpResponse) {
        List data = (List) httpResponse.getData();
        return data == null ? new ArrayList<>() : data;
    }
}
