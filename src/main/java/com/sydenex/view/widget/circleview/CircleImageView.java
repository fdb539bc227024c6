/*
 * Extends RoundImageView, calling setDrawCircle(true) in the constructor that the other
 * constructors chain to.
 */
package com.sydenex.view.widget.circleview;

import android.content.Context;
import android.util.AttributeSet;

/** Round avatar image: a RoundImageView clipped to a circle. */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDrawCircle(true);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recomputed after each layout from the current size: a 120x80 view gets radius 40.
        circleHelper.radius = Math.min(getWidth(), getHeight()) / 2f;
    }
}
