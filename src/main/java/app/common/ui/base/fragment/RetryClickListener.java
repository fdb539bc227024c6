/*
 * Forwards a tap on the retry button to the fragment's reload. The listener holds a strong
 * reference to the fragment for as long as the button keeps it.
 */
package app.common.ui.base.fragment;

import android.view.View;

import com.sydenex.view.base.fragment.BaseRecyclerViewFragment;

/** Retry button of the error / no-network views. */
public final class RetryClickListener implements View.OnClickListener {
    public final BaseRecyclerViewFragment fragment;

    public RetryClickListener(BaseRecyclerViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reload();
    }
}
