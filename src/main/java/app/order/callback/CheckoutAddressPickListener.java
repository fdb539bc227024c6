/*
 * Handles taps on the checkout list. A tap on the address row (item type 1) opens
 * AddressListActivity in select mode, expecting a result, and passes along the id of the address
 * currently shown. Taps on other rows do nothing.
 */
package app.order.callback;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.model.AdapterBean;
import com.sydenex.owner.view.account.activity.AddressListActivity;
import com.sydenex.owner.view.account.model.AddressBean;
import com.sydenex.owner.view.order.activity.CheckoutActivity;
import com.sydenex.owner.view.order.adapter.CheckoutAdapter;

public final class CheckoutAddressPickListener implements OnItemClickListener {
    public CheckoutAddressPickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    public final CheckoutActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The cast requires the activity's adapter to be a CheckoutAdapter. A null item skips the
        // action.
        AdapterBean item = ((CheckoutAdapter) activity.adapter).getItem(position);
        Integer itemType = item == null ? null : item.getItemType();
        // Type 1 is the address row that CheckoutResponseMapper always puts first.
        if (itemType != null && itemType == 1) {
            AddressBean value = (AddressBean) item.value;
            Bundle args = new Bundle();
            // A missing address or a missing id is sent as an empty string, so the key is always
            // present.
            args.putString(
                "SELECTED_ADDRESS_ID", value == null || (value == null ? null : value.getId()) == null ? "" : (value == null ? null : value.getId())
            );

            args.putBoolean("SELECT_MODE", true);
            // Request code 274 identifies this launch when the result returns to the activity.
            activity.launchActivityForResult(AddressListActivity.class, 274, args);
        }
    }
}
