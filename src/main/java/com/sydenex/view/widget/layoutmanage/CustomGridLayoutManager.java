/*
 * A grid layout manager whose layout pass swallows IndexOutOfBoundsException.
 */
package com.sydenex.view.widget.layoutmanage;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** GridLayoutManager that survives the "inconsistency detected" crash of quickly changing adapters. */
public class CustomGridLayoutManager extends GridLayoutManager {
    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The exception is printed and not rethrown, so the layout pass that threw ends early
            // instead of crashing the app.
            e.printStackTrace();
        }
    }
}
