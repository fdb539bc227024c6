/*
 * Wraps its children in a frame and adds one Badge text view pinned to the top-end corner;
 * setCount writes the count into that view and toggles its visibility. The badge is added in the
 * constructor, before any inflated children, and onFinishInflate moves it back on top of them.
 */
package com.sydenex.view.widget.badge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A frame (e.g. the cart icon) with a count bubble at its top-end corner. Java so that Kotlin can
 * use both count = n and setCount(n); getBadge() / getBadgeView() give the bubble.
 */
public class BadgeFrameLayout extends FrameLayout {
    private int count;
    private final Badge badge;

    public BadgeFrameLayout(Context context) {
        this(context, null);
    }

    public BadgeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        badge = new Badge(context);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from XML are added after the badge and would draw over it; bringing it to the
        // front keeps the bubble visible.
        badge.bringToFront();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        // Counts above 99 read "99+" while the field keeps the exact value; zero or negative
        // counts hide the bubble.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        if (count > 0) {
            badge.show();
        } else {
            badge.hide();
        }
    }

    public Badge getBadge() {
        return badge;
    }

    /**
     * Returns the same instance as getBadge.
     */
    public Badge getBadgeView() {
        return badge;
    }

    /** The count bubble. */
    public static class Badge extends AppCompatTextView {
        public Badge(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#D3321B"));
            background.setCornerRadius(9 * density);
            setBackground(background);
            setTextColor(Color.WHITE);
            setTypeface(Typeface.DEFAULT_BOLD);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            setGravity(Gravity.CENTER);
            setMinWidth((int) (16 * density));
            setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            // Starts hidden until setCount is called with a positive count.
            setVisibility(View.GONE);
        }

        public void hide() {
            setVisibility(View.GONE);
        }

        public void show() {
            setVisibility(View.VISIBLE);
        }
    }
}
