/*
 * Click listener that opens the main activity from the cart page through MainActivityNavigator and
 * ignores which view was clicked, matching CartNavigateClickListener.
 */
package app.cart.activity;

import android.view.View;

import com.sydenex.owner.view.cart.activity.CartActivity;

import app.main.listener.MainActivityNavigator;

public final class CartNavigateAltClickListener implements View.OnClickListener {

    public final CartActivity activity;

    public CartNavigateAltClickListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivityNavigator.openMainActivity(activity);
    }
}
