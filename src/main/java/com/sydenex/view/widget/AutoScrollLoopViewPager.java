/*
 * A Runnable on a main-thread Handler advances the page and re-posts itself each interval while
 * running is true. startAutoScroll sets running only when cycle is on. setCycle, the lifecycle
 * callbacks and touch events start and stop this loop by posting or removing that same Runnable.
 * Lifecycle events arrive only after the view is added as an observer to a lifecycle.
 */
package com.sydenex.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that, while cycling is on and it has more than one page, moves to the next page every
 * interval (wrapping to the first); a touch pauses it, and it stops with its lifecycle owner.
 */
public class AutoScrollLoopViewPager extends ViewPager implements LifecycleObserver {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * In milliseconds. A new value from setInterval applies from the next post, not to a step
     * already queued.
     */
    private long interval = 3000;
    private boolean cycle = true;
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // Checking running here halts a step queued before stopAutoScroll. Fewer than two
            // pages leaves nothing to cycle, and the loop ends without re-posting.
            if (!running || adapter == null || adapter.getCount() < 2) return;
            // Worked example: with 4 pages, page 3 moves to (3+1)%4 = 0, the first page.
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollLoopViewPager(Context context) {
        super(context);
    }

    public AutoScrollLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** true: scroll by itself; false: stay on the page the user picks. */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
        if (cycle) startAutoScroll();
        else stopAutoScroll();
    }

    public void startAutoScroll() {
        // Removing the pending step first keeps a repeated start from queuing two loops that step
        // twice as often.
        handler.removeCallbacks(next);
        running = cycle;
        if (running) handler.postDelayed(next, interval);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stopAutoScroll() {
        // Also runs on ON_DESTROY through its annotation.
        running = false;
        handler.removeCallbacks(next);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Restarts on resume only when cycling is enabled.
        if (cycle) startAutoScroll();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        stopAutoScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A touch cancels the pending step but leaves running set, so that on release a fresh
            // full interval starts.
            handler.removeCallbacks(next);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && running) {
            handler.postDelayed(next, interval);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending step but leaves running as it is, so reattaching does not restart
        // the loop by itself.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
