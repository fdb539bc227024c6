/*
 * Edit text whose end compound drawable works as a clear button. A CompoundDrawableHelper receives
 * every touch event and has this view registered as its drawablePressedListener, while isVisible
 * reports which of the four drawable slots are shown. Focus and text changes decide whether the
 * end slot is visible: it shows only while the field is focused and holds text, and never while
 * hideCancelIcon is true. Touching the shown icon clears both the text and any error.
 */
package com.sydenex.view.widget.compoundtext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.sydenex.R;

import app.quantity.select.widget.textwatch.CompoundDrawableHelper;
import app.quantity.select.widget.textwatch.CompoundDrawableView;

public class ClearAppCompatEditText extends AppCompatEditText implements CompoundDrawableView, TextWatcher, CompoundDrawableHelper.DrawableTouchListener {

    /**
     * True only while the field is focused, its text is non-empty and hideCancelIcon is false.
     */
    public boolean clearIconVisible;

    public CompoundDrawableHelper compoundHelper;
    /**
     * Set in initAttributes whenever hide_cit_cancel is present, whatever value it holds, or later
     * through setHideCancelIcon.
     */
    public boolean hideCancelIcon = false;

    public ClearAppCompatEditText(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ClearAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ClearAppCompatEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * hideCancelIcon overrides the request, and refresh is called on the helper after every change
     * so the shown drawables follow the flag.
     */
    private void setClearIconVisible(boolean clearIconVisible) {
        if(hideCancelIcon){
            this.clearIconVisible = false;
        }else {
            this.clearIconVisible = clearIconVisible;
        }
        compoundHelper.refresh();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Lets the helper reach the stock EditText touch handling, because onTouchEvent below forwards
     * to the helper and calling it from there would loop.
     */
    @Override
    public boolean superOnTouchEvent(MotionEvent event)
    {
        return super.onTouchEvent(event);
    }

    @Override
    public void onDrawableTouch(final DrawablePosition target) {
        if (this.clearIconVisible) {
            if (target == DrawablePosition.END) {
                this.setError(null);
                this.setText("");
            }
        }
    }

    /**
     * Runs after the super constructor, so compound drawables set in XML are already in place; the
     * end slot is replaced by the cancel drawable even when that drawable is null.
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        //Get drawables
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearTextInputEditText);
        hideCancelIcon = typedArray.hasValue(R.styleable.ClearTextInputEditText_hide_cit_cancel);
        Drawable cancelDrawable = typedArray.hasValue(R.styleable.ClearTextInputEditText_ct_cancel) ? typedArray.getDrawable(R.styleable.ClearTextInputEditText_ct_cancel) : null;
        typedArray.recycle();
        //Old drawables
        final Drawable[] oldDrawables = this.getCompoundDrawablesRelative();
        this.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        this.compoundHelper = new CompoundDrawableHelper(this, oldDrawables[0], oldDrawables[1], cancelDrawable, oldDrawables[3]);
        this.compoundHelper.drawablePressedListener = this;
        this.addTextChangedListener(this);
        if(cancelDrawable!=null){
            int bottomPadding = this.getPaddingBottom();
            int height = cancelDrawable.getIntrinsicHeight();
            // Keeps the icon from being cut off: a 48px icon with 12px top and 12px bottom padding
            // gives a minimum height of 72px.
            setMinHeight(height+bottomPadding+this.getPaddingTop());
        }
    }

    @Override
    public boolean[] isVisible() {
        // Slots are in start, top, end, bottom order, as passed to the helper; only the end slot
        // ever hides.
        return new boolean[]{true, true, clearIconVisible, true};
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            this.setClearIconVisible(this.getText().length() > 0);
        } else {
            this.setClearIconVisible(false);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start,int before, int count) {
        // Skipped while unfocused, so text set on an idle field leaves the icon hidden.
        if (this.isFocused()) {
            this.setClearIconVisible(s.length() > 0);
        }
    }




    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.compoundHelper.onTouchEvent(event);
    }

    /**
     * Recomputes visibility at once, using the same rule as onFocusChanged.
     */
    public void setHideCancelIcon(boolean hideCancelIcon) {
        this.hideCancelIcon = hideCancelIcon;
        this.setClearIconVisible(this.isFocused() && this.getText().length() > 0);
    }

    public void setOnKeyPreImeListener(OnKeyPreImeListener onKeyPreImeListener){

    }

    public  interface  OnKeyPreImeListener{
    }
}
