/*
 * Draws a vertical timeline beside each item of a RecyclerView: every item is shifted right by a
 * fixed column, and in that column a point marks the item's top with a line running down toward
 * the next item. Sizes are converted from dp once in the constructor and reused on each draw, and
 * one Paint is recolored between the line and the point.
 */
package com.sydenex.owner.view.order.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

public  class TimelineDecoration extends RecyclerView.ItemDecoration {
    private int lineWidth;
    private int timeViewWidth;
    private int marginTop;
    private Paint mPaint;
    private int lineColor;
    private int pointColorSelected;
    private int pointColorNormal;
    private int pointSelectedRadius;

    public TimelineDecoration() {
        super();
        // Half a dp rounded to whole pixels: density 3 gives 1.5 plus 0.5, which is 2; density 2
        // gives 1.5, truncated to 1.
        lineWidth = (int) (StringUtils.density* 0.5f + 0.5f);
        timeViewWidth = StringUtils.dp2px(35);
        marginTop = StringUtils.dp2px(32);
        lineColor= Color.parseColor("#E1E1E1");
        pointColorSelected= Color.parseColor("#F29448");
        pointColorNormal=Color.parseColor("#CCCCCC");
        pointSelectedRadius=StringUtils.dp2px(6);
        // STROKE style draws the circle as a ring, and the narrow rectangle appears as its 2 dp
        // outline.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(StringUtils.dp2px(2));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Insets every item on the left by the column width, leaving room for the line and point.
        outRect.set(timeViewWidth, 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();

        // Visits only children currently laid out on screen.
        for (int i = 0; i < childCount - 0; i++) {
            View child = parent.getChildAt(i);
            int top = child.getTop();
            int bottom = top + child.getHeight();
            // every item but the last extends its line into the gap below it
            if (parent.getChildAdapterPosition(child) != parent.getAdapter().getItemCount() - 1) {
                bottom += marginTop;
            }

            // Center of the point, one radius below top plus marginTop; if marginTop is 96 and
            // radius 18, a child at 0 centers at 114 and its line starts at 132.
            int pointTop = top + marginTop + pointSelectedRadius;
            int pointBottom = bottom;

            // The shared paint must get the line color before the rectangle and the point color
            // before the circle, or both take whichever color was set last.
            mPaint.setColor(lineColor);

            // Runs from just under the ring to bottom, centered at half the column width.
            c.drawRect(timeViewWidth / 2, pointTop + pointSelectedRadius, timeViewWidth / 2 + lineWidth, pointBottom, mPaint);

            mPaint.setColor(pointColorSelected);
            // Shifted by half the line width so the ring sits centered over the line.
            c.drawCircle(timeViewWidth / 2 + lineWidth / 2, pointTop, pointSelectedRadius, mPaint);
        }
    }
}
