/*
 * Wires up the region picker's custom layout. It finds the submit and cancel buttons in the
 * inflated view and tags them "submit" and "cancel". It then attaches listeners that hand each
 * click back to the activity's regionPicker. A null layout or a missing button is skipped, leaving
 * that button without a tag or a listener.
 */
package app.account.callback;

import android.view.View;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.EditOrAddAddressActivity;

public final class AddressPopupViewListener implements com.bigkoo.pickerview.listener.CustomListener {

    public final EditOrAddAddressActivity activity;

    public AddressPopupViewListener(EditOrAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void customLayout(View view) {
        EditOrAddAddressActivity editOrAddAddressActivity = this.activity;
        int initialIndex = EditOrAddAddressActivity.INITIAL_INDEX;
        View cancelButton = null;
        // A null view yields null here, so all submit steps below are skipped.
        View submitButton = view == null ? null : view.findViewById(R.id.btn_submit);
        if (submitButton != null) {
            submitButton.setTag("submit");
        }
        if (view != null) {
            cancelButton = view.findViewById(R.id.btn_cancel);
        }
        if (cancelButton != null) {
            cancelButton.setTag("cancel");
        }
        // Both buttons are forwarded to the picker, which handles them by tag
        if (submitButton != null) {
            // Each listener reads regionPicker only when clicked, not now, so the picker may still
            // be unset at this point.
            submitButton.setOnClickListener(new AddressPickerOpenListener(editOrAddAddressActivity));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new AddressPickerClickListener(editOrAddAddressActivity));
        }
    }
}
