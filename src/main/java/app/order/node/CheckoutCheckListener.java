/*
 * Switches a CheckoutAdapter into editing mode on click: it sets the adapter-wide isEditing flag,
 * rebinds the row at the stored position, then reports true to the adapter's selection listener
 * when one is set.
 */
package app.order.node;

import android.view.View;

import com.sydenex.owner.view.order.adapter.CheckoutAdapter;

/** 选择监听器，进入编辑模式 */
public final class CheckoutCheckListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The flag is set before the rebind so the refreshed row is drawn in editing mode.
        adapter.isEditing = true;
        // Only this row is rebound; other rows read the shared flag when they are next bound.
        adapter.notifyItemChanged(position);
        CheckoutAdapter.OnSelectChangeListener selectListener = adapter.selectListener;
        if (selectListener != null) {
            selectListener.onSelectChanged(true);
        }
    }

    public final CheckoutAdapter adapter;
    public final int position;

    public CheckoutCheckListener(CheckoutAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
