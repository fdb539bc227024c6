/*
 * Passes an order list response through unchanged, except that every order in its list is given
 * item type 0. Null data, a null list or an empty list leaves the response as it came, and the
 * same response object is returned, not a copy.
 */
package order.list.listener;

import com.sydenex.model.CommonResult;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.order.model.OrderDetailModel;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class OrderListResponseMapper implements Function<HttpResponse<CommonResult<OrderDetailModel>>, HttpResponse<CommonResult<OrderDetailModel>>> {
    public static final OrderListResponseMapper INSTANCE = new OrderListResponseMapper();

    @Override
    public final HttpResponse<CommonResult<OrderDetailModel>> apply(HttpResponse<CommonResult<OrderDetailModel>> response) {
        CommonResult result = (CommonResult) response.getData();
        if (result != null) {
            List list = result.getList();
            if (list != null && !list.isEmpty()) {
                for (OrderDetailModel model : (List<OrderDetailModel>) list) {
                    model.setItemType(0);
                }
            }
        }
        return response;
    }
}
