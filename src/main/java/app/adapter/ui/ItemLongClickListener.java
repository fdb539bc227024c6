/*
 * Long-click listener for a whole row of ZBaseMultiItemQuickAdapter that maps the holder's current
 * position to a data index and returns whatever the adapter's setOnItemLongClick reports about
 * consuming the event.
 */
package app.adapter.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sydenex.adapter.ZBaseMultiItemQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ZBaseMultiItemQuickAdapter serv;
    public final BaseViewHolder val$viewHolder;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int adapterPosition = val$viewHolder.getAdapterPosition();
        // A holder without a position (-1, e.g. mid-removal) does not consume the long click.
        if (adapterPosition == -1) {
            return false;
        }
        // Removing the header count turns the adapter position into a data index; e.g. 5 with one
        // header becomes 4.
        int headerLayoutCount = adapterPosition - serv.getHeaderLayoutCount();
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return serv.setOnItemLongClick(view, headerLayoutCount);
    }

    public ItemLongClickListener(BaseViewHolder baseViewHolder, ZBaseMultiItemQuickAdapter zBaseMultiItemQuickAdapter) {
        this.val$viewHolder = baseViewHolder;
        this.serv = zBaseMultiItemQuickAdapter;
    }
}
