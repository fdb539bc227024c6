/*
 * Applies the select-all box's state to every cart item, then redraws the list and the bottom
 * controls. In edit mode this goes through the page's bottom-bar update; otherwise the delete
 * button is relabelled with the new checked count.
 */
package app.cart.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import com.sydenex.owner.R;
import com.sydenex.owner.view.cart.activity.CartActivity;
import com.sydenex.owner.view.cart.adapter.CartAdapter;
import com.sydenex.owner.view.cart.model.CartModel;

public final class CartSelectAllClickListener implements View.OnClickListener {

    public final CartActivity activity;

    public CartSelectAllClickListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CartActivity activity = this.activity;
        CartAdapter recyclerAdapter = (CartAdapter) activity.adapter;
        // The box's state at click time is turned into 1 for checked and 0 for unchecked, the
        // integer form that the model's setChecked takes.
        int checked = ((CheckBox) activity.findViewById(R.id.cbAllChecked)).isChecked() ? 1 : 0;
        int end = recyclerAdapter.getItemCount();
        int start = 0;
        // This guard skips the do-while for an empty list, since its body would otherwise run once
        // with index 0.
        if (end > 0) {
            do {
                int index = start++;
                CartModel item = recyclerAdapter.getItem(index);
                if (item != null) {
                    item.setChecked(checked);
                }
            } while (start < end);
        }
        // A single full refresh after all models are updated redraws every row's checkbox at once.
        recyclerAdapter.notifyDataSetChanged();
        if (((CheckedTextView) activity.findViewById(R.id.tvCartEdit)).isChecked()) {
            activity.updateBottomBar();
        } else {
            Button deleteAll = (Button) activity.findViewById(R.id.btnDeleteAll);
            if (deleteAll != null) {
                deleteAll.setText(String.format("删除(%s)", ((CartAdapter) activity.adapter).getCheckedCount()));
            }
        }
    }
}
