/*
 * Calls the activity's reloadData when the retry button is tapped. The listener holds a strong
 * reference to the activity for as long as the button keeps it.
 */
package app.core.ui.base.activity;

import android.view.View;

import com.sydenex.view.base.activity.BaseRecyclerViewActivity;

/** Retry button of the error / no-network views. */
public final class RetryClickListener implements View.OnClickListener {
    public final BaseRecyclerViewActivity activity;

    public RetryClickListener(BaseRecyclerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reloadData();
    }
}
