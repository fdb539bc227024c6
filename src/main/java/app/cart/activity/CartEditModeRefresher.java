/*
 * Refreshes the cart page's bottom controls when run. In edit mode it hands off to the page's own
 * bottom-bar update. Otherwise it syncs the select-all box and the delete button label with the
 * adapter's checked count.
 */
package app.cart.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import com.sydenex.owner.R;
import com.sydenex.owner.view.cart.activity.CartActivity;
import com.sydenex.owner.view.cart.adapter.CartAdapter;

public final class CartEditModeRefresher implements Runnable {

    public final CartActivity activity;

    public CartEditModeRefresher(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CartActivity activity = this.activity;
        // The checked state of the edit toggle decides which set of bottom controls is current.
        if (((CheckedTextView) activity.findViewById(R.id.tvCartEdit)).isChecked()) {
            activity.updateBottomBar();
        } else {
            int count = ((CartAdapter) activity.adapter).getCheckedCount();
            CheckBox allChecked = (CheckBox) activity.findViewById(R.id.cbAllChecked);
            if (allChecked != null) {
                // The select-all box is ticked only when the checked count equals the page's data
                // count: 3 of 3 ticks it, and 2 of 3 clears it.
                allChecked.setChecked(count == activity.getDataCount());
            }
            Button deleteAll = (Button) activity.findViewById(R.id.btnDeleteAll);
            if (deleteAll != null) {
                deleteAll.setText(String.format("删除(%s)", count));
            }
        }
    }
}
