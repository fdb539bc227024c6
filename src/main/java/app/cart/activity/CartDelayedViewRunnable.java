/*
 * Holds a cart page, a view and a flag so that running it later passes the view and flag to the
 * page's onItemCheckedChanged callback.
 */
package app.cart.activity;

import android.view.View;

import com.sydenex.owner.view.cart.activity.CartActivity;

/**
 * 延后把视图及标志交给购物车页面处理
 */
public final class CartDelayedViewRunnable implements Runnable {

    public final CartActivity activity;
    public final View view;
    public final boolean animated;

    public CartDelayedViewRunnable(CartActivity activity, View view, boolean animated) {
        this.activity = activity;
        this.view = view;
        this.animated = animated;
    }

    @Override
    public void run() {
        activity.onItemCheckedChanged(view, animated);
    }
}
