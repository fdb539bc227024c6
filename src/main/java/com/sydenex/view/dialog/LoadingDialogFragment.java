/*
 * A spinner dialog with its own theme and layout. A showing flag guards show and
 * dismissAllowingStateLoss, so repeated calls neither add nor remove the fragment twice, and
 * onDismiss clears the flag. Back-key handling goes to LoadingDialogKeyListener, which is given
 * this fragment with its public flags. Outside touches cancel only after
 * setOutsideTouchable(true).
 */
package com.sydenex.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sydenex.owner.R;

import app.ui.dialog.LoadingDialogKeyListener;

/** The "loading" spinner shown while a request runs (BaseActivity / BaseFragment messages 4113 / 4114, ApiSubscriber). */
public class LoadingDialogFragment extends BaseDialogFragment {
    /** Set by ApiSubscriber: false while its request runs. */
    public boolean finished = true;
    /** Back finishes the host activity. */
    public boolean finishActivityOnBack = false;
    /** Back closes the spinner. */
    public boolean backCancelable = false;
    /**
     * The default of false replaces the base class's bundle-backed default of true.
     */
    private boolean outsideTouchable = false;
    private boolean showing = false;

    public void setDialogCancelable(boolean cancelable) {
        // Keeps backCancelable in step with DialogFragment's own cancelable flag.
        backCancelable = cancelable;
        setCancelable(cancelable);
    }

    public void setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
    }

    @Override
    public boolean isOutsideTouchCancelable() {
        return outsideTouchable;
    }

    @Override
    public int getThemeResId() {
        return R.style.LoadingDialogStyle;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Set after super so it applies to the dialog the base class has already configured.
        dialog.setOnKeyListener(new LoadingDialogKeyListener(this));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progress_loading_view, container, false);
    }

    /** Shows once; a second show while it is up is ignored. */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Skips the show when state is saved or the manager is destroyed, because a commit there
        // would throw. showing stays false, so a later show can still go through.
        if (showing || manager.isStateSaved() || manager.isDestroyed()) {
            return;
        }
        showing = true;
        super.show(manager, tag);
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Does nothing when not showing, so a dismiss before show, or a second dismiss, has no
        // effect.
        if (showing) {
            showing = false;
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clears the flag on every dismissal, including back and outside touches, so that the next
        // show works.
        showing = false;
        super.onDismiss(dialog);
    }
}
