/*
 * Uses the BottomDialogStyle theme and, once the dialog starts, pins its window to the bottom edge
 * at full width and content height.
 */
package com.sydenex.view.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.sydenex.owner.R;

/** A dialog that sits at the bottom of the screen, full width. */
public class BottomDialogFragment extends BaseDialogFragment {

    @Override
    public int getThemeResId() {
        return R.style.BottomDialogStyle;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null, for example when the fragment shows no dialog, so the window is
        // looked up defensively.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
