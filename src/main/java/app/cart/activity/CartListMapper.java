/*
 * Turns a cart-list HTTP response into its result payload and marks corner rounding on the items.
 * Only the first item gets a rounded top and only the last a rounded bottom. It is an RxJava
 * Function with no state of its own, so the single shared instance can be reused.
 */
package app.cart.activity;

import com.sydenex.model.CommonResult;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.cart.model.CartModel;

import io.reactivex.rxjava3.functions.Function;

import java.util.Iterator;
import java.util.List;

/**
 * 获取用户购物车列表的数据高阶函数，标记首尾条目的圆角
 */
public final class CartListMapper implements Function<HttpResponse<CommonResult<CartModel>>, CommonResult<CartModel>> {

    public static final CartListMapper instance = new CartListMapper();

    @Override
    public CommonResult<CartModel> apply(HttpResponse<CommonResult<CartModel>> response) {
        CommonResult<CartModel> result = response == null ? null : response.getData();
        List<CartModel> actual = result == null ? null : result.getList();
        // A null response, payload or list, or an empty list, all give a new empty result instead
        // of null.
        if (actual == null || actual.size() <= 0) {
            return new CommonResult<>();
        } else {
            int index = 0;
            int size = actual.size();
            Iterator<CartModel> iterator = actual.iterator();
            while (iterator.hasNext()) {
                // With three items, index 0 gets the top flag and index 2 the bottom flag; with
                // one item, both flags are true on it.
                int current = index++;
                CartModel item = iterator.next();
                item.setTopRoundRadius(current == 0);
                item.setBottomRoundRadius(current == size - 1);
            }
            // This is the same payload whose items were just changed in place.
            return response.getData();
        }
    }
}
