/*
 * Re-evaluates the address screen's save button whenever the checkbox or switch it is attached to
 * changes. It ignores which button fired and what its new checked state is.
 */
package app.account.callback;

import android.widget.CompoundButton;

import com.sydenex.owner.view.account.activity.EditOrAddAddressActivity;

public final class AddressCheckChangeListener implements CompoundButton.OnCheckedChangeListener  {

    public final EditOrAddAddressActivity activity;

    public AddressCheckChangeListener(EditOrAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        EditOrAddAddressActivity editOrAddAddressActivity = this.activity;
        int initialIndex = EditOrAddAddressActivity.INITIAL_INDEX;
        // The checked value z is never read. updateSaveButtonState works out the result from the
        // activity's own state.
        editOrAddAddressActivity.updateSaveButtonState();
    }
}
