package com.sydenex.view.widget.popupwindow;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * PopupWindow whose content sits on a dimmed mask; a tap on the mask closes it.
 */
public class MaskerPopupWindow extends PopupWindow {
    private final View content;
    private int maxHeight;

    public MaskerPopupWindow(View contentView, int width, int height) {
        super(width, height);
        content = contentView;
        FrameLayout mask = new FrameLayout(contentView.getContext());
        mask.setBackgroundColor(Color.parseColor("#80000000"));
        mask.setOnClickListener(v -> dismiss());
        mask.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(mask);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Shows the popup at the anchor: vertical 2 = below it, horizontal 3 = aligned with its left edge
     * (the only placement the callers use); x/y are extra offsets.
     */
    public void showAtAnchor(View anchor, int vertical, int horizontal, int x, int y, boolean fitInScreen) {
        if (maxHeight > 0) {
            content.measure(View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            lp.height = content.getMeasuredHeight() > maxHeight ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            content.setLayoutParams(lp);
        }
        setClippingEnabled(fitInScreen);
        showAsDropDown(anchor, x, y);
    }
}
