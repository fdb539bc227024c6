package com.sydenex.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quantity.select.FocusOnClickListener;
import app.quantity.select.QuantityEditorActionListener;
import app.quantity.select.QuantitySelectBackPressListener;
import app.quantity.select.QuantityTextWatcher;

/**
 * Number stepper: "−", the number field, "+". The number stays between 1 and the max count.
 * − at 1 reports a click (the cart asks to delete the row); a tap on the number reports an input
 * request (the cart opens the number dialog); with type 1 the field can also be typed in.
 */
public class QuantitySelectView extends LinearLayout {
    public final NumberSelectEditText editText;
    public final TextView leftView;
    public final TextView rightView;
    /** 1: the number can be typed in the field. */
    public int type = 1;
    public int value = 1;
    public int maxCount = Integer.MAX_VALUE;
    public OnQuantityChangeListener listener;

    public QuantitySelectView(Context context) {
        this(context, null);
    }

    public QuantitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        leftView = button(context, "−");
        editText = new NumberSelectEditText(context, null);
        editText.setId(View.generateViewId());
        editText.setGravity(Gravity.CENTER);
        editText.setMinWidth(w + w / 2);
        editText.setPadding(0, 0, 0, 0);
        editText.setBackgroundColor(Color.parseColor("#F2F2F2"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setFocusable(false);
        editText.setText("1");
        rightView = button(context, "+");
        addView(leftView, new LayoutParams(w, LayoutParams.MATCH_PARENT));
        addView(editText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(rightView, new LayoutParams(w, LayoutParams.MATCH_PARENT));

        leftView.setOnClickListener(v -> step(-1));
        rightView.setOnClickListener(v -> step(1));
        editText.setOnClickListener(new FocusOnClickListener(this));
        editText.addTextChangedListener(new QuantityTextWatcher(this));
        editText.setOnEditorActionListener(new QuantityEditorActionListener(this));
        editText.setOnEditTextBackPress(new QuantitySelectBackPressListener(this));
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) checkQuantity();
            if (listener != null) listener.onFocusChanged(v, hasFocus);
        });
        updateButtons();
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    private void step(int delta) {
        if (delta < 0 && value <= 1) {
            if (listener != null) listener.onViewClicked(this);
            return;
        }
        if (delta > 0 && value >= maxCount) return;
        setNumber(value + delta);
        if (listener != null) listener.onQuantityChanged(this, value, delta > 0);
    }

    public void setNumber(int number) {
        value = Math.max(1, Math.min(number, maxCount));
        String text = String.valueOf(value);
        if (!text.contentEquals(editText.getText())) editText.setText(text);
        updateButtons();
    }

    public void setNumber(String number) {
        int n;
        try {
            n = Integer.parseInt(number == null ? "" : number.trim());
        } catch (NumberFormatException e) {
            n = 1;
        }
        setNumber(n);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = Math.max(1, maxCount);
        if (value > this.maxCount) setNumber(this.maxCount);
        updateButtons();
    }

    public void setOnNumberChangeListener(OnQuantityChangeListener listener) {
        this.listener = listener;
    }

    /** Reads the typed number back, keeps it within 1..max and reports a change. */
    public void checkQuantity() {
        int old = value;
        setNumber(editText.getText() == null ? "" : editText.getText().toString());
        if (value != old && listener != null) listener.onQuantityChanged(this, value, value > old);
    }

    public void setLeftViewEnabled(boolean enabled) {
        leftView.setEnabled(enabled);
        leftView.setTextColor(enabled ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
    }

    private void updateButtons() {
        setLeftViewEnabled(value > 1 || listener != null);
        rightView.setEnabled(value < maxCount);
        rightView.setTextColor(value < maxCount ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
    }

    /** The stepper's callbacks; all but the quantity change are optional. */
    public interface OnQuantityChangeListener {
        /** − pressed at the lowest number. */
        default void onViewClicked(View view) {
        }

        void onQuantityChanged(View view, int quantity, boolean isIncrease);

        /** The number was tapped: the holder may ask for a typed number. */
        default void onInputChanged(EditText editText, int value) {
        }

        default void onFocusChanged(View view, boolean hasFocus) {
        }
    }
}
