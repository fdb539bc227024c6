/*
 * Handles taps on product rows of the order detail list and opens the product detail screen for
 * the tapped item, passing its goods id and name. The row is looked up through the adapter given
 * to the constructor, not the adapter the callback receives.
 */
package app.order.callback;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.order.activity.OrderDetailActivity;
import com.sydenex.owner.view.order.adapter.OrderProductAdapter;
import com.sydenex.owner.view.order.model.OrderGoodsBean;

public final class OrderProductItemClick implements OnItemClickListener {
    public final OrderProductAdapter adapter;
    public final OrderDetailActivity activity;

    public OrderProductItemClick(OrderProductAdapter adapter, OrderDetailActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Because the callback's adapter parameter is ignored, this.adapter must be the list the
        // user tapped, or positions point at the wrong item. When getItem returns null, nothing
        // opens.
        OrderGoodsBean item = (OrderGoodsBean) this.adapter.getItem(position);
        if (item != null) {
            // by name: the product screen waits for the start screens to be built
            Intent intent = new Intent().setClassName(activity.context, "com.sydenex.owner.view.product.activity.ProductDetailActivity");
            intent.putExtra("PRODUCT_ID", item.getGoodsId());
            intent.putExtra("PRODUCT_NAME", item.getGoodsName());
            activity.startActivity(intent);
        }
    }
}
