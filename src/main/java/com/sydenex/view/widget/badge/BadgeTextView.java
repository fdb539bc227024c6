/*
 * Draws the label as usual, then paints a red circle with the count text over its top-right
 * corner; setBadgeCount stores the count and invalidates so the bubble is repainted.
 */
package com.sydenex.view.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A label (e.g. an order state) with a red count bubble at its top-end corner; 0 hides the bubble. */
public class BadgeTextView extends AppCompatTextView {
    private int badgeCount;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#D3321B"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int count) {
        // Negative counts are stored as 0, which hides the bubble.
        badgeCount = Math.max(count, 0);
        invalidate();
    }

    public String getBadgeText() {
        return badgeCount > 99 ? "99+" : String.valueOf(badgeCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeCount <= 0) {
            return;
        }
        float radius = 8 * getResources().getDisplayMetrics().density;
        // A circle of radius 8dp touching the top and right edges.
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // The baseline is shifted by half of (ascent + descent) to centre the glyphs on cy: with
        // ascent -10 and descent 3 it sits 3.5px below cy.
        canvas.drawText(getBadgeText(), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
