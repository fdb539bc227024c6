/*
 * Turns the stock horizontal ViewPager into a vertical one: touch coordinates are swapped before
 * the parent class sees them, and a page transformer cancels the horizontal slide and moves each
 * page along y instead. A single listener registered in the constructor relays every page event to
 * the public onPageChangeListeners list, so other code adds itself to that list rather than to the
 * pager.
 */
package com.sydenex.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that pages up and down. VerticalTabLayout puts its page listener into
 * {@link #onPageChangeListeners}; every page event is handed on to that list.
 */
public class VerticalViewPager extends ViewPager {
    public List<ViewPager.OnPageChangeListener> onPageChangeListeners = new ArrayList<>();

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, new VerticalTransformer());
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int pixels) {
                // Iterating over a copy lets a listener add or remove listeners during dispatch
                // without a ConcurrentModificationException.
                for (OnPageChangeListener l : new ArrayList<>(onPageChangeListeners)) l.onPageScrolled(position, offset, pixels);
            }

            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener l : new ArrayList<>(onPageChangeListeners)) l.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnPageChangeListener l : new ArrayList<>(onPageChangeListeners)) l.onPageScrollStateChanged(state);
            }
        });
    }

    /** Swaps x and y so that the horizontal pager logic follows vertical drags. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth(), height = getHeight();
        if (width > 0 && height > 0) {
            // Each axis is rescaled to the other's length: in a 1080x1920 view, a touch at (100,
            // 480) becomes (270, about 178). The size check avoids dividing by zero before layout.
            ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The same event object may still go on to children, so it is swapped back; applying the
        // swap twice restores the original coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    static final class VerticalTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else {
                page.setAlpha(1f);
                // Cancels the pager's own horizontal offset so the page stays put across, then
                // shifts it down by its height times position; pages more than one step away are
                // hidden.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        }
    }
}
