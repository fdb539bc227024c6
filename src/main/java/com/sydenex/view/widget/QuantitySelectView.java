/*
 * A horizontal LinearLayout built in code from two TextView buttons and a NumberSelectEditText.
 * value holds the current number and is clamped by setNumber and checkQuantity. Button taps go
 * through onStep, and typed input goes through checkQuantity when the field loses focus. Both
 * report through notifyChanged to whichever of the two public listener interfaces are set. The
 * field's click, text, editor-action and back-press events are handled by helper objects that each
 * receive this view.
 */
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
import app.quantity.select.ViewCallbacks;

/**
 * "−  n  +" quantity selector (cart rows, product attribute dialog, number dialog). The number stays
 * within 1..maxCount. − at 1 reports onQuantityClick (the cart asks to delete the row). With type 1
 * the number can be typed; with type 0 a tap on it reports onQuantityInput (the cart opens its
 * number dialog). The pieces in app.quantity.select are its listeners.
 */
public class QuantitySelectView extends LinearLayout {

    /** Internal listener of the number field (FocusOnClickListener calls onChange). */
    public interface Listener {
        /**
         * The only abstract method, so a Listener can be a lambda.
         * setOnNumberChangeListener(QuantitySelectListener) relies on this to route onChange to
         * onQuantityInput.
         */
        void onChange(EditText v, int value);

        /**
         * The default methods forward to ViewCallbacks together with this listener.
         */
        default void onClick(View v) {
            ViewCallbacks.onClick(this, v);
        }

        default void onEditorAction(EditText v, int actionId) {
            ViewCallbacks.onEditorAction(this, v, actionId);
        }

        default void onFocusChange(View v, boolean hasFocus) {
            ViewCallbacks.onFocusChange(this, v, hasFocus);
        }
    }

    public interface QuantitySelectListener {
        /** − pressed at the minimum. */
        default void onQuantityClick(View v) {
        }

        void onQuantityChanged(View v, int quantity, boolean isIncrease);

        default void onQuantityFocusChange(View v, boolean hasFocus) {
        }

        /** The number was tapped (type 0). */
        default void onQuantityInput(EditText v, int oldValue) {
        }
    }

    public interface OnQuantityChangeListener {
        default void onViewClicked(View view) {
        }

        void onQuantityChanged(View view, int quantity, boolean isIncrease);

        default void onInputChanged(EditText editText, int value) {
        }

        default void onFocusChanged(View view, boolean hasFocus) {
        }
    }

    public final NumberSelectEditText editText;
    public final TextView leftView;
    public final TextView rightView;
    /** 1: the number can be typed; 0: a tap on it reports onQuantityInput. */
    public int type = 0;
    /**
     * Starts at 1, the minimum. Assigning the field directly bypasses the clamp that setNumber
     * applies.
     */
    public int value = 1;
    /**
     * Integer.MAX_VALUE means no upper limit until setMaxCount. The value + 1 in onStep cannot
     * overflow, because plus stops at maxCount.
     */
    public int maxCount = Integer.MAX_VALUE;
    public Listener listener;
    public QuantitySelectListener quantitySelectListener;
    public OnQuantityChangeListener onQuantityChangeListener;

    public QuantitySelectView(Context context) {
        this(context, null);
    }

    public QuantitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        leftView = button("−");
        rightView = button("+");
        editText = new NumberSelectEditText(context, null);
        editText.setGravity(Gravity.CENTER);
        editText.setBackgroundColor(Color.parseColor("#F2F2F2"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setPadding(0, 0, 0, 0);
        // The field starts unfocusable, so a tap arrives as a click for FocusOnClickListener
        // instead of opening the keyboard.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setText(String.valueOf(value));
        addView(leftView, new LayoutParams((int) (28 * density), LayoutParams.MATCH_PARENT));
        addView(editText, new LayoutParams((int) (44 * density), LayoutParams.MATCH_PARENT));
        addView(rightView, new LayoutParams((int) (28 * density), LayoutParams.MATCH_PARENT));

        leftView.setOnClickListener(v -> onStep(v, false));
        rightView.setOnClickListener(v -> onStep(v, true));
        editText.setOnClickListener(new FocusOnClickListener(this));
        editText.addTextChangedListener(new QuantityTextWatcher(this));
        editText.setOnEditorActionListener(new QuantityEditorActionListener(this));
        editText.setOnEditTextBackPress(new QuantitySelectBackPressListener(this));
        // Losing focus commits the typed text through checkQuantity before any listener hears of
        // the focus change, so listeners already see the clamped value.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                checkQuantity();
            }
            if (listener != null) {
                listener.onFocusChange(v, hasFocus);
            }
            if (quantitySelectListener != null) {
                quantitySelectListener.onQuantityFocusChange(v, hasFocus);
            }
            if (onQuantityChangeListener != null) {
                onQuantityChangeListener.onFocusChanged(v, hasFocus);
            }
        });
        // At value 1 the minus button is dimmed, but setLeftViewEnabled keeps it enabled at the
        // minimum. A tap therefore still reaches onStep and reports onQuantityClick.
        setLeftViewEnabled(false);
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }

    private void onStep(View v, boolean increase) {
        if (onQuantityChangeListener != null) {
            // onViewClicked fires on every tap, before any bound check, even when the value will
            // not change.
            onQuantityChangeListener.onViewClicked(v);
        }
        // At or below 1, minus changes nothing and reports onQuantityClick instead of a change.
        if (!increase && value <= 1) {
            if (quantitySelectListener != null) {
                quantitySelectListener.onQuantityClick(v);
            }
            return;
        }
        // At maxCount, plus is ignored with no listener call other than onViewClicked.
        if (increase && value >= maxCount) {
            return;
        }
        setNumber(increase ? value + 1 : value - 1);
        // Reported after setNumber, so listeners read the new value. For example, plus at 3
        // reports quantity 4 with isIncrease true.
        notifyChanged(v, increase);
    }

    private void notifyChanged(View v, boolean increase) {
        if (quantitySelectListener != null) {
            quantitySelectListener.onQuantityChanged(v, value, increase);
        }
        if (onQuantityChangeListener != null) {
            onQuantityChangeListener.onQuantityChanged(v, value, increase);
        }
    }

    /** Reads the typed number, keeps it within 1..maxCount and reports a change. */
    public void checkQuantity() {
        int typed;
        try {
            // Surrounding spaces are trimmed. Empty text, non-numeric text or a number beyond int
            // range, such as "99999999999", throws and falls back to the current value.
            typed = Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            typed = value;
        }
        // Worked example with maxCount 10: typing 25 gives 10, typing 0 or -3 gives 1, and typing
        // "abc" keeps the old value.
        int checked = Math.max(1, Math.min(typed, maxCount));
        // The text is rewritten only when it differs from the clamped number. For example, " 7 "
        // and "05" are replaced by "7" and "5", and the cursor moves to the end.
        if (!String.valueOf(checked).equals(editText.getText().toString())) {
            editText.setText(String.valueOf(checked));
            editText.setSelection(editText.length());
        }
        setLeftViewEnabled(checked > 1);
        // Listeners fire only on a real change, and isIncrease compares against the old value.
        // OnQuantityChangeListener also receives onInputChanged, after its onQuantityChanged.
        if (checked != value) {
            boolean increase = checked > value;
            value = checked;
            notifyChanged(editText, increase);
            if (onQuantityChangeListener != null) {
                onQuantityChangeListener.onInputChanged(editText, value);
            }
        }
    }

    public void setLeftViewEnabled(boolean enabled) {
        // The result depends on value at the moment of the call: the button is disabled only when
        // enabled is false and value is above 1. The alpha follows enabled alone.
        leftView.setEnabled(enabled || value <= 1);
        leftView.setAlpha(enabled ? 1f : 0.4f);
    }

    public int getNumber() {
        return value;
    }

    public void setNumber(int number) {
        // Clamps to 1..maxCount and notifies no listener, unlike onStep and checkQuantity.
        value = Math.max(1, Math.min(number, maxCount));
        editText.setText(String.valueOf(value));
        setLeftViewEnabled(value > 1);
    }

    /** [number] as text (the cart's goods_number); not a number keeps 1. */
    public void setNumber(String number) {
        int parsed = 1;
        try {
            // Parsed as a double, then truncated, so "2.0" gives 2 and "3.9" gives 3. Null counts
            // as "1".
            parsed = (int) Double.parseDouble(number == null ? "1" : number.trim());
        } catch (NumberFormatException ignored) {
        }
        setNumber(parsed);
    }

    public void setMaxCount(int maxCount) {
        // A maximum below 1 is raised to 1. A current value above the new maximum is lowered
        // without notifying listeners.
        this.maxCount = Math.max(1, maxCount);
        if (value > this.maxCount) {
            setNumber(this.maxCount);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnNumberChangeListener(QuantitySelectListener l) {
        quantitySelectListener = l;
        // Also sets listener, so that Listener.onChange reaches l.onQuantityInput with the field
        // and the old value. The other overload leaves listener untouched.
        listener = (v, old) -> l.onQuantityInput(v, old);
    }

    public void setOnNumberChangeListener(OnQuantityChangeListener l) {
        onQuantityChangeListener = l;
    }
}
