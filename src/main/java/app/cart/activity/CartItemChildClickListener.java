/*
 * Handles clicks on child views inside a cart row. It looks up the row's model by adapter position
 * and, for either delete control, asks the page to confirm deleting that item.
 */
package app.cart.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sydenex.owner.R;
import com.sydenex.owner.view.cart.activity.CartActivity;
import com.sydenex.owner.view.cart.adapter.CartAdapter;
import com.sydenex.owner.view.cart.model.CartModel;

/**
 * 商品删除按钮点击事件处理
 */
public final class CartItemChildClickListener implements OnItemChildClickListener {

    public final CartActivity activity;

    public CartItemChildClickListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CartActivity activity = this.activity;
        // The item comes from the page's adapter, not the callback's adapter argument, and a null
        // item ends handling with nothing done.
        CartModel model = ((CartAdapter) activity.adapter).getItem(position);
        if (model == null) return;
        // Any other child id falls through without action.
        switch (view.getId()) {
            case R.id.btnDelete:
            case R.id.ivDelete:
                activity.confirmDelete(model);
                break;
        }
    }
}
