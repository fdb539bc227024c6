/*
 * Stops the same ItemDecoration instance from being attached twice. Both addItemDecoration
 * overloads first call canAddDecoration, which scans the decorations already attached, and pass
 * the call on to RecyclerView only for a new instance. A repeat add is dropped silently.
 */
package com.sydenex.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CheckDecorationRecyclerView extends RecyclerView {
    public CheckDecorationRecyclerView(Context context) {
        super(context);
    }

    public CheckDecorationRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckDecorationRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Compares by identity, not equals, so two distinct but equal decorations can both be added.
     * It returns true when no decorations are attached.
     */
    public final boolean canAddDecoration(ItemDecoration decoration) {
        for (int i = 0, n = getItemDecorationCount(); i < n; i++) {
            if (decoration == getItemDecorationAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void addItemDecoration(@NonNull ItemDecoration decor) {
        if (canAddDecoration(decor)){
            super.addItemDecoration(decor);
        }
    }

    @Override
    public void addItemDecoration(@NonNull ItemDecoration decor, int index) {
        // A duplicate is not moved to the given index; it stays where it already is.
        if (canAddDecoration(decor)){
            super.addItemDecoration(decor,index);
        }
    }
}
