/*
 * Forwards a click on a cart row's check box to the check listener held by the cart adapter. It
 * passes along the clicked view and the box's checked state, both read at the moment of the click.
 */
package app.cart.listener;

import android.view.View;
import android.widget.CheckBox;

import com.sydenex.owner.view.cart.adapter.CartAdapter;


public final class CheckBoxClickListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final CheckBox checkBox;

    public CheckBoxClickListener(CartAdapter cartAdapter, CheckBox checkBox2) {
        this.adapter = cartAdapter;
        this.checkBox = checkBox2;
    }

    @Override
    public final void onClick(View view) {
        CartAdapter cartAdapter = this.adapter;
        CheckBox checkBox2 = this.checkBox;
        CartAdapter.CheckListener checkListener = cartAdapter.checkListener;
        // The listener is looked up on every click, so one set after this object was built still
        // gets the event; with none set, the click is dropped.
        if (checkListener != null) {
            checkListener.onItemCheckedChanged(view, checkBox2.isChecked());
        }
    }
}
