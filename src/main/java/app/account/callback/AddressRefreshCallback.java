/*
 * Re-checks the address screen's save button each time it runs, leaving the decision to
 * updateSaveButtonState. It does the same work as the checked-change listener but takes no
 * arguments.
 */
package app.account.callback;

import com.sydenex.owner.view.account.activity.EditOrAddAddressActivity;

import app.listener.ActionCallback;

public final class AddressRefreshCallback implements ActionCallback {

    public final EditOrAddAddressActivity activity;

    public AddressRefreshCallback(EditOrAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        EditOrAddAddressActivity editOrAddAddressActivity = this.activity;
        int initialIndex = EditOrAddAddressActivity.INITIAL_INDEX;
        editOrAddAddressActivity.updateSaveButtonState();
    }
}
