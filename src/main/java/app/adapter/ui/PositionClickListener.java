/*
 * Click listener that forwards a click to the adapter's onItemClickListener, passing the item and
 * position captured when the listener was built.
 */
package app.adapter.ui;

import android.view.View;

import app.listener.OnItemClickListener2;
import app.listener.SizedMultiItem;

public final class PositionClickListener implements View.OnClickListener {
    public final SizedMultiItem m;
    /**
     * Position fixed at creation; a later change to the adapter's list does not update it, and the
     * captured item is passed rather than whatever now sits at that position.
     */
    public final int p;
    public final SizedMultiItemAdapter serv;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SizedMultiItemAdapter adapter = this.serv;
        int position = this.p;
        SizedMultiItem item = this.m;
        // Only reports the click when the adapter holds an item at this position
        if (adapter.getItemOrNull(position) != null) {
            OnItemClickListener2 listener = adapter.onItemClickListener;
            if (listener != null) {
                listener.onItemClick(view, item, position);
            }
        }
    }

    public PositionClickListener(SizedMultiItemAdapter adapter, int i, SizedMultiItem sizedMultiItem) {
        this.serv = adapter;
        this.p = i;
        this.m = sizedMultiItem;
    }
}
