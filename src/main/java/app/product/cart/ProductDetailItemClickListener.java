/*
 * Reacts to taps in the product detail list. Only rows of item type 14, which
 * ProductDetailResponseMapper builds from the model's attribute values, open the attribute dialog
 * through showAttributeDialog(false, false); other rows and null items do nothing.
 */
package app.product.cart;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.model.AdapterBean;
import com.sydenex.owner.view.product.activity.ProductDetailActivity;
import com.sydenex.owner.view.product.adapter.ProductDetailAdapter;

public final class ProductDetailItemClickListener implements OnItemClickListener {

    public final ProductDetailActivity activity;

    public ProductDetailItemClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AdapterBean<?> item = ((ProductDetailAdapter) activity.adapter).getItem(position);
        if (item != null && item.getItemType() == 14) {
            activity.showAttributeDialog(false, false);
        }
    }
}
