/*
 * A FrameLayout that holds one view per state in a five-slot array indexed by state number, with a
 * parallel array of layout ids for the non-content states. The first added child that is not a
 * state view becomes the content view. getView inflates state views lazily and adds them as
 * children. setViewState shows the target and hides the others. Changing a layout id through the
 * set…ViewResId methods drops any view inflated from the old id, so the next getView inflates the
 * new layout.
 */
package com.sydenex.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.sydenex.owner.R;

/**
 * Shows one of: the content (0), an error view (1), an empty view (2), a loading view (3) or a
 * no-network view (4). The state views are inflated from their layout ids when first needed.
 * Java so that Kotlin can use both viewState = n and setViewState(n).
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;
    public static final int VIEW_STATE_NO_NETWORK = 4;

    /**
     * Slot 0 stays 0, because content is never inflated from a layout id.
     */
    private final int[] layoutIds = new int[5];
    private final View[] views = new View[5];
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        layoutIds[VIEW_STATE_ERROR] = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        layoutIds[VIEW_STATE_EMPTY] = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
        layoutIds[VIEW_STATE_LOADING] = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
        layoutIds[VIEW_STATE_NO_NETWORK] = a.getResourceId(R.styleable.MultiStateView_msv_noNetworkView, 0);
        // Any int is accepted here. An out-of-range state later makes getView return null, and
        // setViewState then shows the content view.
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    /** Wraps [content] (used by the fragments for their inflated layout). */
    public MultiStateView(Context context, View content) {
        super(context);
        // This constructor reads no attributes, so no state has a layout until the set…ViewResId
        // methods are called.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (content != null) {
            addView(content);
        }
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only the first non-state child becomes content; later children are added but not
        // managed. isStateView checks slots 1 to 4, which is why getView stores an inflated view
        // in its slot before calling addView, or that view would be taken for content.
        if (views[VIEW_STATE_CONTENT] == null && !isStateView(child)) {
            views[VIEW_STATE_CONTENT] = child;
            // Matches the current state, so content added while another state is showing stays
            // hidden.
            child.setVisibility(viewState == VIEW_STATE_CONTENT ? VISIBLE : GONE);
        }
    }

    private boolean isStateView(View child) {
        for (int i = 1; i < views.length; i++) {
            if (views[i] == child) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applied after inflation, once the XML children, content included, have been added. The
        // content state needs no call here, because addView already made the content visible.
        if (viewState != VIEW_STATE_CONTENT) {
            setViewState(viewState);
        }
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        // Fetching the target inflates it if needed, before the loop hides every other view.
        View target = getView(state);
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setVisibility(views[i] == target ? VISIBLE : GONE);
            }
        }
        // When the state has no view (layout id 0 or out of range), the content is shown instead
        // of leaving the view blank. viewState keeps the requested number; for example,
        // setViewState(2) with no empty layout shows content while getViewState returns 2.
        if (target == null && views[VIEW_STATE_CONTENT] != null) {
            views[VIEW_STATE_CONTENT].setVisibility(VISIBLE);
        }
    }

    /** The view of [state], inflated now if it has a layout and was not made yet. */
    @Nullable
    public View getView(int state) {
        // Out-of-range states return null without touching the arrays.
        if (state < 0 || state >= views.length) {
            return null;
        }
        // The content slot is never inflated, and a layout id of 0 means that state has no view.
        if (views[state] == null && state != VIEW_STATE_CONTENT && layoutIds[state] != 0) {
            View view = LayoutInflater.from(getContext()).inflate(layoutIds[state], this, false);
            views[state] = view;
            // Visibility is set before adding, so a view for a state other than the current one
            // never flashes on screen.
            view.setVisibility(state == viewState ? VISIBLE : GONE);
            addView(view);
        }
        return views[state];
    }

    private void setLayout(int state, @LayoutRes int layoutId) {
        // The same id changes nothing, and the existing view is kept.
        if (layoutIds[state] == layoutId) {
            return;
        }
        layoutIds[state] = layoutId;
        if (views[state] != null) {
            // After removal, if this state is the current one, nothing shows for it until getView
            // or setViewState runs again and inflates the new layout.
            removeView(views[state]);
            views[state] = null;
        }
    }

    public void setErrorViewResId(@LayoutRes int layoutId) {
        setLayout(VIEW_STATE_ERROR, layoutId);
    }

    public void setEmptyViewResId(@LayoutRes int layoutId) {
        setLayout(VIEW_STATE_EMPTY, layoutId);
    }

    public void setLoadingViewResId(@LayoutRes int layoutId) {
        setLayout(VIEW_STATE_LOADING, layoutId);
    }

    public void setNoNetworkViewResId(@LayoutRes int layoutId) {
        setLayout(VIEW_STATE_NO_NETWORK, layoutId);
    }

    /**
     * Content is not inflated lazily, so this is null until a child has been added.
     */
    public View getContentView() {
        return views[VIEW_STATE_CONTENT];
    }

    public View getErrorView() {
        return getView(VIEW_STATE_ERROR);
    }

    public View getEmptyView() {
        return getView(VIEW_STATE_EMPTY);
    }

    public View getLoadingView() {
        return getView(VIEW_STATE_LOADING);
    }

    public View getNoNetworkView() {
        return getView(VIEW_STATE_NO_NETWORK);
    }
}
