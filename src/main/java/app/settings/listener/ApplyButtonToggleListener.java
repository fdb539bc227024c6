/*
 * Ties the apply button's enabled state on the account cancellation screen to a checkbox: each
 * check change looks the button up by id in the held activity and copies the new checked value
 * onto it.
 */
package app.settings.listener;

import android.widget.Button;
import android.widget.CompoundButton;

import com.sydenex.owner.R;
import com.sydenex.owner.view.settings.activity.AccountCancellationActivity;

/**
 * Enables the apply button only while the agreement checkbox is checked.
 */
public final class ApplyButtonToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AccountCancellationActivity activity;

    public ApplyButtonToggleListener(AccountCancellationActivity accountCancellationActivity) {
        this.activity = accountCancellationActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Button button = (Button) activity.findViewById(R.id.btnApply);
        // The lookup gives null if the current layout has no such view, and the change is then
        // ignored.
        if (button != null) {
            button.setEnabled(isChecked);
        }

    }
}
