/*
 * Click listener for a whole row of ZBaseMultiItemQuickAdapter that reads the holder's position at
 * click time and passes the click to the adapter's setOnItemClick with the matching data index.
 */
package app.adapter.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sydenex.adapter.ZBaseMultiItemQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ZBaseMultiItemQuickAdapter serv;
    public final BaseViewHolder val$viewHolder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int adapterPosition = val$viewHolder.getAdapterPosition();
        // A position of -1 means the holder is not bound to an item, e.g. while being removed, so
        // the click is ignored.
        if (adapterPosition != -1) {
            // Headers occupy the first adapter positions; e.g. position 2 with one header is data
            // index 1.
            int headerLayoutCount = adapterPosition - serv.getHeaderLayoutCount();
            Intrinsics.checkNotNullExpressionValue(view, "v");
            serv.setOnItemClick(view, headerLayoutCount);
        }
    }

    public ItemClickListener(BaseViewHolder baseViewHolder, ZBaseMultiItemQuickAdapter zBaseMultiItemQuickAdapter) {
        this.val$viewHolder = baseViewHolder;
        this.serv = zBaseMultiItemQuickAdapter;
    }
}
