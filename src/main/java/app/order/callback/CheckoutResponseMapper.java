/*
 * Turns the checkout response into the rows for the checkout adapter, and stores the checkout data
 * and an address flag on the activity as it goes. On success the rows come in this order: type 1
 * with the address, type 2 with the info, one type 3 per goods item, then types 4, 5 and 6, each
 * carrying the whole info. It also hands the address to the activity's pay helper.
 */
package app.order.callback;

import com.sydenex.model.AdapterBean;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.order.OrderPayHelper;
import com.sydenex.owner.view.order.activity.CheckoutActivity;
import com.sydenex.owner.view.order.model.CheckoutInfo;
import com.sydenex.owner.view.order.model.OrderGoodsBean;

import app.util.StringUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class CheckoutResponseMapper implements Function<HttpResponse<CheckoutInfo>, List<AdapterBean>> {

    public final CheckoutActivity activity;

    public CheckoutResponseMapper(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final List<AdapterBean> apply(HttpResponse<CheckoutInfo> o) {
        HttpResponse response = o;

        List<AdapterBean> orders = new ArrayList<>();
        CheckoutInfo info = (CheckoutInfo) response.getData();
        // Stored before the success check, so a failed response still replaces the activity's
        // earlier checkout info.
        activity.checkoutInfo = info;
        // On failure the empty list is returned and activity.pendingFlag is left unchanged.
        if (StringUtils.isSuccess(response)) {
            boolean pendingFlag = false;
            if (activity.payHelper != null) {
                OrderPayHelper payHelper = activity.payHelper;
                payHelper.setAddressInfo(info == null ? null : info.getAddress_info());
            }

            if ((info == null ? null : info.getAddress_info()) != null) {
                pendingFlag = true;
            }

            // pendingFlag is true only when the response carries an address.
            activity.pendingFlag = pendingFlag;

            // The address row is added even when the address is null. For two goods items the list
            // holds 7 rows with types 1, 2, 3, 3, 4, 5, 6.
            orders.add(new AdapterBean(1, info == null ? null : info.getAddress_info()));
            orders.add(new AdapterBean(2, info));

            List<OrderGoodsBean> goodsList = info == null ? null : info.getGoods_list();
            // A null goods list adds no type 3 rows.
            if (goodsList == null) {
                goodsList = new ArrayList<>();
            }

            for (OrderGoodsBean goods : goodsList) {
                orders.add(new AdapterBean(3, goods));
            }

            orders.add(new AdapterBean(4, info));
            orders.add(new AdapterBean(5, info));
            orders.add(new AdapterBean(6, info));
        }

        return orders;
    }
}
