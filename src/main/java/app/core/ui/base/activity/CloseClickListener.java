/*
 * Finishes the host activity directly on a tap, rather than calling onNavigateBack as
 * NavigationClickListener does.
 */
package app.core.ui.base.activity;

import android.view.View;

import com.sydenex.view.base.activity.BaseActivity;

/** Close button of screens without a toolbar. */
public final class CloseClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public CloseClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
