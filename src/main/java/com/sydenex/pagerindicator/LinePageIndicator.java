/*
 * Draws one horizontal line per adapter page, centred in the view, with the selected page in a
 * brighter paint. It tracks the selection by registering itself as the bound ViewPager's
 * page-change listener. Until setViewPager is called, onDraw draws nothing and setCurrentItem
 * throws. currentPage is updated from both onPageSelected and setCurrentItem, each followed by
 * invalidate so the view redraws.
 */
package com.sydenex.pagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A row of short lines, one per page of a ViewPager, the current one highlighted. */
public class LinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Read during field initialisation so that every size scales with screen density: a 2 dp
     * stroke, 12 dp lines and 4 dp gaps.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private ViewPager viewPager;
    private int currentPage;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.WHITE);
        unselectedPaint.setColor(0x88FFFFFF);
        selectedPaint.setStrokeWidth(2 * density);
        unselectedPaint.setStrokeWidth(2 * density);
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager so that, after a rebind, the old pager no longer moves
        // the highlight.
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) throw new IllegalStateException("ViewPager has not been bound.");
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // No pager, no adapter and zero pages all give a count of 0, and nothing is drawn.
        if (count == 0) return;
        float lineWidth = 12 * density, gap = 4 * density;
        // Worked example: 3 pages at density 2 give 3*24 + 2*8 = 88 px in total. On a view 200 px
        // wide, the first line starts at (200-88)/2 = 56.
        float total = count * lineWidth + (count - 1) * gap;
        float left = (getWidth() - total) / 2f, y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float x = left + i * (lineWidth + gap);
            canvas.drawLine(x, y, x + lineWidth, y, i == currentPage ? selectedPaint : unselectedPaint);
        }
    }

    /**
     * Scroll progress is ignored, so the highlight jumps only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
