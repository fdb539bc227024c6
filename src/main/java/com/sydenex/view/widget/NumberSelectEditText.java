/*
 * Edit text that tells a registered listener when the back key is released. onKeyPreIme sees the
 * key before the input method handles it. The event is then always passed to the default handling,
 * so normal back behaviour still follows.
 */
package com.sydenex.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 数字选择器的输入框
 */

public class NumberSelectEditText extends AppCompatEditText {
    public OnEditTextBackPressListener backPressListener;

    public NumberSelectEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release fires the callback, so one press gives one call; with no listener set,
        // nothing extra happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backPressListener != null) {
            backPressListener.onBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnEditTextBackPress(OnEditTextBackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    public interface OnEditTextBackPressListener {
        void onBack();
    }

    /** An OnEditTextBackPressListener that does nothing on back unless it overrides onBack. */
    public interface Listener extends OnEditTextBackPressListener {
        @Override
        default void onBack() {
        }
    }
}
