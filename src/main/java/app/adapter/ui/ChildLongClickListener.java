/*
 * Long-click listener for a child view inside a row of ZBaseMultiItemQuickAdapter that converts
 * the holder's current position to a data index and lets the adapter's setOnItemChildLongClick
 * decide whether the event is consumed.
 */
package app.adapter.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sydenex.adapter.ZBaseMultiItemQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChildLongClickListener implements View.OnLongClickListener {
    public final ZBaseMultiItemQuickAdapter serv;
    public final BaseViewHolder val$viewHolder;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int adapterPosition = val$viewHolder.getAdapterPosition();
        // With no position (-1, e.g. during removal) the long click is left unconsumed.
        if (adapterPosition == -1) {
            return false;
        }
        // Headers precede the data, so e.g. position 4 with two headers maps to data index 2.
        int headerLayoutCount = adapterPosition - serv.getHeaderLayoutCount();
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return serv.setOnItemChildLongClick(view, headerLayoutCount);
    }

    public ChildLongClickListener(BaseViewHolder baseViewHolder, ZBaseMultiItemQuickAdapter zBaseMultiItemQuickAdapter) {
        this.val$viewHolder = baseViewHolder;
        this.serv = zBaseMultiItemQuickAdapter;
    }
}
