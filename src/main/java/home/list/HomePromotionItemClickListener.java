/*
 * Opens the product detail screen for a tapped item in HomePromotionFragment's list. The item id
 * goes as PRODUCT_ID and its goods name as PRODUCT_NAME.
 */
package home.list;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.home.adapter.HomePromotionAdapter;
import com.sydenex.owner.view.home.fragment.HomePromotionFragment;
import com.sydenex.owner.view.home.model.HomePromotion;
import com.sydenex.owner.view.product.activity.ProductDetailActivity;

public final class HomePromotionItemClickListener implements OnItemClickListener{
    public final HomePromotionFragment fragment;

    public HomePromotionItemClickListener(final HomePromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter<?, ?> adapter,
                                  final View view,
                                  final int position) {
        // The item is taken from the fragment's adapter, cast to HomePromotionAdapter, at the
        // clicked position. If the item is null, nothing is started.
        HomePromotion item = ((HomePromotionAdapter) fragment.adapter).getItem(position);
        if (item != null) {
            Intent intent = new Intent(fragment.context, ProductDetailActivity.class);
            intent.putExtra("PRODUCT_ID", item.getId());
            intent.putExtra("PRODUCT_NAME", item.getGoodsName());
            // The intent is built with fragment.context and started through the fragment itself,
            // so a new detail screen opens on every tap of a non-null item.
            fragment.startActivity(intent);
        }
    }
}
