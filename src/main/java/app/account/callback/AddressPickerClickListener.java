/*
 * Forwards a click to the region picker held by the address activity, so the picker can react to
 * the clicked view. While regionPicker is still null, the click does nothing.
 */
package app.account.callback;

import android.view.View;

import com.sydenex.owner.view.account.activity.EditOrAddAddressActivity;
import com.sydenex.owner.view.account.model.RegionBean;

public final class AddressPickerClickListener implements View.OnClickListener {

    public final EditOrAddAddressActivity activity;

    public AddressPickerClickListener(EditOrAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditOrAddAddressActivity editOrAddAddressActivity = this.activity;
        int initialIndex = EditOrAddAddressActivity.INITIAL_INDEX;
        com.bigkoo.pickerview.view.OptionsPickerView<RegionBean> picker = editOrAddAddressActivity.regionPicker;
        if (picker != null) {
            // The original view is passed on unchanged, so the picker sees whatever tag
            // AddressPopupViewListener put on that button.
            picker.onClick(view);
        }
    }
}
