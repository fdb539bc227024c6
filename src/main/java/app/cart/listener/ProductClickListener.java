/*
 * Opens the product detail screen for one cart item. It builds an intent from the adapter's
 * context, adds the item's goods id and name as extras, and starts the screen from that same
 * context.
 */
package app.cart.listener;

import android.content.Intent;
import android.view.View;

import com.sydenex.owner.view.cart.adapter.CartAdapter;
import com.sydenex.owner.view.cart.model.CartModel;
import com.sydenex.owner.view.product.activity.ProductDetailActivity;


public final class ProductClickListener implements View.OnClickListener {
    public final CartModel model;
    public final CartAdapter adapter;

    public ProductClickListener(CartModel cartModel, CartAdapter cartAdapter) {
        this.model = cartModel;
        this.adapter = cartAdapter;
    }

    @Override
    public final void onClick(View view) {
        CartModel cartModel = this.model;
        CartAdapter cartAdapter = this.adapter;
        Intent intent = new Intent(cartAdapter.getContext(),ProductDetailActivity.class);
        // The id and name are read from the model at click time, under the keys "PRODUCT_ID" and
        // "PRODUCT_NAME"; the detail screen has to read them back under those exact names.
        intent.putExtra("PRODUCT_ID", cartModel.getGoodsId());
        intent.putExtra("PRODUCT_NAME", cartModel.getGoodsName());
        cartAdapter.getContext().startActivity(intent);
    }
}
