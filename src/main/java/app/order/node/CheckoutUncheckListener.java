/*
 * Takes a CheckoutAdapter out of editing mode on click: it clears the adapter-wide isEditing flag,
 * rebinds the row at the stored position, and reports false to the selection listener when one is
 * set.
 */
package app.order.node;

import android.view.View;

import com.sydenex.owner.view.order.adapter.CheckoutAdapter;

/** 取消选择监听器，退出编辑模式 */
public final class CheckoutUncheckListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Cleared before notifyItemChanged so the rebound row is drawn without editing state.
        adapter.isEditing = false;
        adapter.notifyItemChanged(position);
        // The listener is read at click time, so one set after this object was built is still
        // notified.
        CheckoutAdapter.OnSelectChangeListener selectListener = adapter.selectListener;
        if (selectListener != null) {
            selectListener.onSelectChanged(false);
        }
    }

    public final CheckoutAdapter adapter;
    public final int position;

    public CheckoutUncheckListener(CheckoutAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
