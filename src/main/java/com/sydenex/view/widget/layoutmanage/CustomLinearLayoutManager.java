package com.sydenex.view.widget.layoutmanage;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** LinearLayoutManager that survives the "inconsistency detected" crash of quickly changing adapters. */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    /** Largest height of the list in pixels (the filter popups); 0 leaves it unbounded. */
    public int maxHeight;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        super.setMeasuredDimension(widthSize, maxHeight > 0 ? Math.min(heightSize, maxHeight) : heightSize);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
