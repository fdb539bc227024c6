package com.sydenex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs. The arguments come from app.ui.dialog.DialogBuilder (CANCELABLE,
 * "CANCELABLE_ON_TOUCH_OUTSIDE " with its trailing space, TEXT_TITLE, TEXT_MESSAGE, …).
 * Java, so that Kotlin subclasses can read both the property forms (bundle, themeRes, styleRes,
 * windowAnimationRes, isCanceledOnTouch, mContext, hostContext) and the method forms
 * (getThemeResId(), dialogStyle(), animationStyle(), getWindowAnimationsRes(), isOutsideTouchCancelable()).
 */
public class BaseDialogFragment extends DialogFragment {
    public Context mContext;
    public Context hostContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        hostContext = context;
    }

    /** The arguments, never null. */
    @NonNull
    public Bundle getBundle() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        return arguments;
    }

    @NonNull
    public Bundle getArgumentBundle() {
        return getBundle();
    }

    /** The argument under [key], or [defaultValue] when absent or null. */
    public Object getArgument(String key, Object defaultValue) {
        Object value = getBundle().get(key);
        return value == null ? defaultValue : value;
    }

    /** Dialog theme; 0 = the subclass's default. */
    public int getThemeResId() {
        return 0;
    }

    public final int dialogStyle() {
        return getThemeResId();
    }

    public final int getThemeRes() {
        return getThemeResId();
    }

    public final int getStyleRes() {
        return getThemeResId();
    }

    /** Window animation style; 0 = none. */
    public int getWindowAnimationsRes() {
        return 0;
    }

    public final int animationStyle() {
        return getWindowAnimationsRes();
    }

    public final int getWindowAnimationRes() {
        return getWindowAnimationsRes();
    }

    public boolean isOutsideTouchCancelable() {
        return getBundle().getBoolean("CANCELABLE_ON_TOUCH_OUTSIDE ", true);
    }

    public final boolean isCanceledOnTouchOutside() {
        return isOutsideTouchCancelable();
    }

    public final boolean isCanceledOnTouch() {
        return isOutsideTouchCancelable();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getThemeResId());
        Window window = dialog.getWindow();
        if (window != null) {
            if (getWindowAnimationsRes() != 0) {
                window.setWindowAnimations(getWindowAnimationsRes());
            }
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isOutsideTouchCancelable());
        return dialog;
    }
}
