/*
 * Shows a count in a rounded badge that places itself at the top-end corner of another view.
 * setTargetView reuses the target's parent if it is a FrameLayout, or wraps the target in a new
 * FrameLayout. It then adds the badge and enlarges the frame by the badge's measured size. Every
 * setText call decides the badge's visibility and resizes the parent again, so count changes keep
 * the container sized to fit. The gravity and margin accessors cast to FrameLayout.LayoutParams,
 * which the constructor installs.
 */
package com.sydenex.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

public class ZfBadgeView extends AppCompatTextView {
    public boolean hideOnNull;
    /**
     * 目标View的宽度
     */
    public int targetWidth;

    /**
     * The target's unconstrained measured size, recorded by setTargetView. applyTargetSize adds
     * the badge size to it.
     */
    public int targetHeight;
    /**
     * The last string chosen by setBadgeCount. It can be null, empty, a number or "99+".
     */
    public String text;

    private ViewGroup targetContainer;

    public ZfBadgeView(Context context) {
        this(context, null);
    }

    public ZfBadgeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public ZfBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // TextView's own constructor already calls setText while this field is still false, so the
        // flag is set straight after super.
        this.hideOnNull = true;
        if (!(this.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            // -2 is WRAP_CONTENT. The badge defaults to the top-end corner of its frame.
            setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }

        // Setting default properties
        this.setTextColor(Color.WHITE);
        this.setTypeface(Typeface.DEFAULT_BOLD);
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
        applyDefaultPadding();
        // Sets a rounded background with a 9dp corner radius and a fixed default colour.
        this.setBadgeBackground(9, Color.parseColor("#d3321b"));
        this.setGravity(Gravity.CENTER);
        this.setHideOnNull(true);
        // A count of 0 becomes null text, so with hideOnNull set the badge starts hidden.
        setBadgeCount(0);

    }

    public void applyDefaultPadding() {
        int defaultPadding = dpToPx(5);
        int defaultPadding2 = dpToPx(1);
        this.setPadding(defaultPadding, defaultPadding2, defaultPadding, defaultPadding2);

    }

    /**
     * Adding 0.5 before truncating rounds positive values. Example: 5dp at density 2.625 is
     * 13.125, plus 0.5 gives 13.625, which becomes 13px.
     */
    public final int dpToPx(float dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 适配target
     */
    public final void applyTargetSize(ViewGroup.LayoutParams params) {
        this.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        params.width = this.targetWidth + this.getMeasuredWidth();
        params.height = this.targetHeight + this.getMeasuredHeight();
    }

    /**
     * Will retrieve the current badge count
     *
     * @return badge count or null if the text is not a number
     */
    public Integer getBadgeCount() {
        if (this.getText() == null) {
            return null;
        }
        String strVal = this.getText().toString();
        try {
            // Text such as "99+" or "" fails to parse, and the method then returns null.
            int value = Integer.parseInt(strVal);
            return value;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * Will read the currently used gravity
     *
     * @return currently set gravity
     */
    public int getBadgeGravity() {
        // Assumes the FrameLayout params installed by the constructor or by setTargetView.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
        return params.gravity;
    }

    /**
     * Will read the margins of the badge
     *
     * @return array with 4 values(in this order: left, top, right, bottom)
     */
    public int[] getBadgeMargin() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
        return new int[] { layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin };
    }

    public void setBadgeBackground(int dp, int color) {
        int pxRad = dpToPx(dp);
        // The eight radii are x and y pairs for the four corners, so every corner gets the same
        // round radius.
        float[] radius = { pxRad, pxRad, pxRad, pxRad, pxRad, pxRad, pxRad, pxRad };

        ShapeDrawable bg = new ShapeDrawable(new RoundRectShape(radius, null, null));
        bg.getPaint().setColor(color);
        this.setBackground(bg);
    }

    /**
     * Used for setting the desired margins of the badge
     *
     * @param leftMarginPx   left margin in dips
     * @param topMarginPx    top margin in dips
     * @param rightMarginPx  right margin in dips
     * @param bottomMarginPx bottom margin in dips
     */
    public void setBadgeMarginsPx(int leftMarginPx, int topMarginPx, int rightMarginPx, int bottomMarginPx) {
        // Despite the Px in the name, each argument is treated as dp and converted. Example: 4 at
        // density 2 gives an 8px margin.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
        layoutParams.leftMargin = dpToPx(leftMarginPx);
        layoutParams.topMargin = dpToPx(topMarginPx);
        layoutParams.rightMargin = dpToPx(rightMarginPx);
        layoutParams.bottomMargin = dpToPx(bottomMarginPx);
        this.setLayoutParams(layoutParams);
    }

    /**
     * Sends a plain background colour through the rounded shape, so the badge keeps its 9dp
     * corners.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        this.setBadgeBackground(9, color);
    }

    /**
     * Used for setting the number to be displayed.
     *
     * @param count count which will be shown.
     */
    public void setBadgeCount(int count) {
        // Resets the padding on every call.
        applyDefaultPadding();
        // Negative counts give "", which is not null or "0", so the badge stays visible and empty.
        // 0 gives null and hides it when hideOnNull is set. Counts of 1 to 99 show the number, and
        // anything above 99, such as 150, shows "99+".
        if (count < 0) {
            this.text = "";
        } else {
            if (count > 99) {
                this.text = "99+";
            } else if (count > 0) {
                this.text = String.valueOf(count);
            } else {
                this.text = null;
            }
        }
        this.setText(text);
    }

    /**
     * Desired gravity
     *
     * @param gravity gravity of the badge inside its container
     */
    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
        params.gravity = gravity;
        this.setLayoutParams(params);
    }

    /**
     * Used for setting margins around badge in dips
     *
     * @param dip margin in dips
     */
    public void setBadgeMargin(int dip) {
        this.setBadgeMarginsPx(dip, dip, dip, dip);
    }

    /**
     * Used for setting margins around badge in dips
     *
     * @param bottom margin in dips
     */
    public void setBadgeMarginBottom(int bottom) {
        this.setBadgeMarginsPx(0, 0, 0, bottom);
    }

    /**
     * Used for setting margins around badge in dips
     *
     * @param left margin in dips
     */
    public void setBadgeMarginLeft(int left) {
        this.setBadgeMarginsPx(left, 0, 0, 0);
    }

    /**
     * Used for setting margins around badge in dips
     *
     * @param right margin in dips
     */
    public void setBadgeMarginRight(int right) {

        this.setBadgeMarginsPx(0, 0, right, 0);
    }

    /**
     * Used for setting margins around badge in dips
     *
     * @param top margin in dips
     */
    public void setBadgeMarginTop(int top) {
        this.setBadgeMarginsPx(0, top, 0, 0);
    }

    /**
     * If set to true will hide badge when value is null or zero
     */
    public void setHideOnNull(boolean hideOnNull) {
        this.hideOnNull = hideOnNull;
        // Setting the same text again makes the override re-check visibility under the new flag.
        this.setText(this.text == null && this.getText().length() == 0 ? null : this.getText());
    }

    /**
     * Used for adding badge to a anotherView.
     * <p>
     * Note: this method change target view LayoutParams to FrameLayout.LayoutParams
     *
     * @param target View to hook
     */
    public void setTargetView(View target) {
        final ViewGroup container;
        ViewGroup.LayoutParams lparam;
        // Detaches the badge from any earlier parent, so it can be moved to a new target. A null
        // target only detaches it.
        if (this.getParent() != null) {
            ((ViewGroup) this.getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        // The target is measured without constraints so its natural size can be recorded.
        target.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        this.targetWidth = target.getMeasuredWidth();
        this.targetHeight = target.getMeasuredHeight();

        ViewParent parent = target.getParent();
        lparam = target.getLayoutParams();
        // An existing FrameLayout parent becomes the container. lparam then refers to the
        // container's own params, which applyTargetSize enlarges.
        if (parent instanceof FrameLayout) {
            container = (ViewGroup) parent;
            lparam = container.getLayoutParams();
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // The new frame takes the target's index and layout params in the old parent, and the
            // target moves inside the frame.
            int index = group.indexOfChild(target);

            group.removeView(target);
            FrameLayout badgeContainer = new FrameLayout(this.getContext());
            group.addView(badgeContainer, index, lparam);
            container = badgeContainer;
            container.addView(target);

        } else if (parent == null) {
            container = null;
            Log.e(getClass().getSimpleName(), "ParentView is needed");
        } else {
            container = null;
        }
        if (container != null) {
            // The target's params are copied into frame params and it is anchored at the start and
            // vertically centred. The badge takes its own gravity from its params.
            FrameLayout.LayoutParams badgeLayoutParams = new FrameLayout.LayoutParams(target.getLayoutParams());
            badgeLayoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            target.setLayoutParams(badgeLayoutParams);
            container.addView(this);
            this.targetContainer = container;
            container.setLayoutParams(lparam);
            applyTargetSize(lparam);
            container.requestLayout();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only null or the text "0" hide the badge. An empty string stays visible.
        if (this.hideOnNull && (text == null || "0".equalsIgnoreCase(text.toString()))) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        super.setText(text, type);
        ViewParent parent = this.getParent();
        // Each text change resizes the frame set up by setTargetView to fit the target plus the
        // badge's new size. During construction there is no parent, so this step is skipped.
        if (parent instanceof ViewGroup && parent == this.targetContainer) {
            ViewGroup group = (ViewGroup) parent;
            applyTargetSize(group.getLayoutParams());
            group.requestLayout();
        }
    }
}
