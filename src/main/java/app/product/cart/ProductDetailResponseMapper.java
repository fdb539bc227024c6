/*
 * Turns a product detail response into the ordered rows of the detail list, and updates the
 * activity along the way. On success it stores the model on the activity, shows it, and sets the
 * name and, when non-empty, the goods id. It then emits rows typed 11 (gallery), 13 (model), 14
 * (attribute values) and 16 (model), plus one type-17 row per description picture. A failed
 * response or null data yields an empty list.
 */
package app.product.cart;

import com.sydenex.model.AdapterBean;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.product.activity.ProductDetailActivity;
import com.sydenex.owner.view.product.model.Pictures;
import com.sydenex.owner.view.product.model.ProductDetailModel;

import app.util.StringUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailResponseMapper implements Function<HttpResponse<ProductDetailModel>, List<AdapterBean<?>>> {
    public final ProductDetailActivity activity;

    public ProductDetailResponseMapper(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final List<AdapterBean<?>> apply(HttpResponse<ProductDetailModel> httpResponse) {
        ArrayList<AdapterBean<?>> list = new ArrayList<>();
        if (StringUtils.isSuccess(httpResponse)) {
            ProductDetailModel model = httpResponse.getData();
            // This is assigned before the null check, so a successful response with null data
            // clears any detail stored earlier.
            activity.productDetail = model;
            if (model != null) {
                activity.showProduct(model);
                String name = model.getGoodsName();
                // A null name is shown as an empty string.
                activity.setProductName(name == null ? "" : name);
                // the picked attributes may name another variant: cart, buy and favourite then use it
                if (StringUtils.isNotEmpty(model.getGoodsId())) activity.setProductId(model.getGoodsId());
            }
            if (model != null) {
                list.add(new AdapterBean<>(11, model.getGoodsGallery()));
                list.add(new AdapterBean<>(13, model));
                list.add(new AdapterBean<>(14, model.getAttrValue()));
                list.add(new AdapterBean<>(16, model));
                List<Pictures> pictureList = model.getGoodsDescImg();
                if (pictureList != null) {
                    for (Pictures pictures : pictureList) {
                        list.add(new AdapterBean<>(17, pictures));
                    }
                }
            }
        }
        return list;
    }
}
