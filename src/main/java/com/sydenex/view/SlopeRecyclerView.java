/*
 * A RecyclerView that takes over a touch gesture only after the active pointer has moved past a
 * slop distance, so child views keep small moves. It tracks one active pointer and its down
 * position in shared fields, and each later move is measured against that position. The slop
 * starts as the edge slop, and setScrollingTouchSlop can replace it with the touch or paging slop.
 * When enabled for staggered grids, a scroll listener also refreshes the whole adapter if
 * scrolling comes to rest at or above a set position.
 */
package com.sydenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SlopeRecyclerView extends RecyclerView {
    /**
     * Position of the active pointer, rounded, taken at the last down or pointer change; moves do
     * not update it, so each drag is measured from where the pointer went down.
     */
    public int lastTouchX;
    public int lastTouchY;
    public int invalidPointerId = -1;
    // minimum drag distance before a move is intercepted; starts as the scaled edge slop
    public int edgeSlop;

    /**
     * Id of the pointer whose moves decide interception; onInterceptTouchEvent changes it as
     * pointers go down and up.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public boolean scrollToTopInvalidate = false;
    public int scrollRollbackPosition = 0;
    /**
     * Kept so setScrollingTouchSlop can look up ViewConfiguration values after construction.
     */
    public Context context;

    public SlopeRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public SlopeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlopeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Called by every constructor, so the slop and the scroll listener are set up however the view
     * is made.
     */
    public final void init(Context context) {
        this.context = context;
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
        // for staggered grids, refresh the adapter when scrolling stops near the top
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newStatus) {
                if(getLayoutManager() instanceof StaggeredGridLayoutManager){
                    // A state of 0 is SCROLL_STATE_IDLE, so the refresh runs only once scrolling
                    // has fully stopped.
                    if (scrollToTopInvalidate && newStatus == 0) {
                        int firstVisibleItemPosition = getFirstVisiblePosition();
                        // Example: with a rollback position of 3, resting at first position 2
                        // refreshes the adapter, but resting at 5 does not.
                        if (firstVisibleItemPosition <= scrollRollbackPosition) {
                            Adapter adapter = getAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks the lookup by layout manager type; a staggered grid reports one first position per
     * span, and these are reduced to one value.
     */
    public int getFirstVisiblePosition() {
        int firstVisibleItemPosition;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        } else if (getLayoutManager() instanceof GridLayoutManager) {
            firstVisibleItemPosition = ((GridLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {

            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();

            int[] firstPositions = new int[layoutManager.getSpanCount()];

            firstPositions = layoutManager.findFirstVisibleItemPositions(firstPositions);

            // Starts at the maximum so the smallest span value wins, e.g. spans at [4, 2, 5] give
            // 2.
            firstVisibleItemPosition = Integer.MAX_VALUE;
            for (int firstPosition : firstPositions) {
                firstVisibleItemPosition = Math.min(firstVisibleItemPosition, firstPosition);
            }
        } else {
            // Any other layout manager reports the last adapter index instead.
            firstVisibleItemPosition = getLayoutManager().getItemCount() - 1;
        }
        return firstVisibleItemPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ev == null) return false;

        final int action = ev.getActionMasked();
        final int actionIndex = ev.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Adding 0.5 before rounding moves values up, e.g. 10.0 becomes 11 and 10.2
                // becomes round(10.7) = 11; every coordinate here is rounded the same way so the
                // differences stay consistent.
                lastTouchX = Math.round(ev.getX() + 0.5f);
                lastTouchY = Math.round(ev.getY() + 0.5f);
                activePointerId = ev.getPointerId(0);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = ev.getPointerId(actionIndex);
                lastTouchX = Math.round(ev.getX(actionIndex) + 0.5f);
                lastTouchY = Math.round(ev.getY(actionIndex) + 0.5f);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                if (ev.getPointerId(actionIndex) == activePointerId) {
                    // When the active pointer lifts, the other of the first two pointers takes
                    // over, and the baseline is reset to its position so the next move does not
                    // look like a jump.
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newIndex);
                    lastTouchX = Math.round(ev.getX(newIndex) + 0.5f);
                    lastTouchY = Math.round(ev.getY(newIndex) + 0.5f);
                }
                break;

            case MotionEvent.ACTION_MOVE: {
                final int index = ev.findPointerIndex(activePointerId);
                // The active pointer is not in this event, so nothing can be measured and the
                // gesture is left to the children.
                if (index < 0) {
                    return false;
                }

                final int x = Math.round(ev.getX(index) + 0.5f);
                final int y = Math.round(ev.getY(index) + 0.5f);
                // Once a drag is under way, the slop test is skipped and RecyclerView handles the
                // move itself.
                if(getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - lastTouchX;
                    final int dy = y - lastTouchY;
                    boolean startScroll = false;
                    // Example with a slop of 24 and only vertical scrolling: dx 10, dy 30 starts a
                    // scroll, but dx 40, dy 30 does not, because the vertical move must also be
                    // the larger one.
                    if (getLayoutManager().canScrollHorizontally() && Math.abs(dx) > edgeSlop
                            && (getLayoutManager().canScrollVertically() || Math.abs(dx) > Math.abs(dy))) {
                        startScroll = true;
                    }
                    if (getLayoutManager().canScrollVertically() && Math.abs(dy) > edgeSlop
                            && (getLayoutManager().canScrollHorizontally() || Math.abs(dy) > Math.abs(dx))) {
                        startScroll = true;
                    }
                    // If no direction passes, super is never called, so children keep the event
                    // and RecyclerView state is left unchanged.
                    return startScroll && super.onInterceptTouchEvent(ev);
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Sets the highest first-visible position at which the adapter is refreshed
     * once scrolling stops (used with setScrollToTopInvalidate).
     */
    public void setScrollRollbackPositionRefresh(int scrollRollbackPositionRefresh) {
        this.scrollRollbackPosition = scrollRollbackPositionRefresh;
    }

    /**
     * When true and a StaggeredGridLayoutManager is used, the adapter is notified
     * of a data set change whenever scrolling becomes idle with the first visible
     * position at or below the value set by setScrollRollbackPositionRefresh.
     */
    public void setScrollToTopInvalidate(boolean scrollToTopInvalidate) {
        this.scrollToTopInvalidate = scrollToTopInvalidate;
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(context);
        // Only the two standard constants change edgeSlop; any other value leaves the current slop
        // in place.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                edgeSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                edgeSlop = vc.getScaledPagingTouchSlop();
                break;
            default:
                break;
        }
    }
}
