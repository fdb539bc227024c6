/*
 * Forwards every change in the radio group to MainActivity.selectTab with the id of the newly
 * checked button, so the tab switching itself happens in the activity.
 */
package app.main.listener;

import android.widget.RadioGroup;

import com.sydenex.owner.view.main.MainActivity;

public final class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public MainTabCheckListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup,
                                       final int checkedId) {
        activity.selectTab(checkedId);
    }
}
