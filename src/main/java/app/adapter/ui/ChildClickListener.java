/*
 * Click listener for a child view inside a row of ZBaseMultiItemQuickAdapter that reads the
 * holder's current adapter position and hands the click to the adapter's setOnItemChildClick with
 * an index into the data list.
 */
package app.adapter.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sydenex.adapter.ZBaseMultiItemQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChildClickListener implements View.OnClickListener {
    public final ZBaseMultiItemQuickAdapter serv;
    public final BaseViewHolder val$viewHolder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int adapterPosition = val$viewHolder.getAdapterPosition();
        // getAdapterPosition returns -1 when the holder has no position, e.g. while its item is
        // being removed, so the click is dropped.
        if (adapterPosition != -1) {
            // Subtracting headers gives the data index; e.g. position 3 with one header yields 2.
            int headerLayoutCount = adapterPosition - serv.getHeaderLayoutCount();
            Intrinsics.checkNotNullExpressionValue(view, "v");
            serv.setOnItemChildClick(view, headerLayoutCount);
        }
    }

    public ChildClickListener(BaseViewHolder baseViewHolder, ZBaseMultiItemQuickAdapter zBaseMultiItemQuickAdapter) {
        this.val$viewHolder = baseViewHolder;
        this.serv = zBaseMultiItemQuickAdapter;
    }
}
