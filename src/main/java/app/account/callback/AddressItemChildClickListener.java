/*
 * Handles taps on the edit and delete controls inside an address list row. The tapped view's id
 * picks the action: the edit control opens the address editor for a result, and the delete control
 * asks for confirmation through a prompt dialog whose listener gets the activity and the address.
 * Any other id is ignored. Both paths look the row up in the activity's adapter and do nothing if
 * the adapter returns no item for that position.
 */
package app.account.callback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.AddressListActivity;
import com.sydenex.owner.view.account.activity.EditOrAddAddressActivity;
import com.sydenex.owner.view.account.adapter.AddressListAdapter;
import com.sydenex.owner.view.account.model.AddressBean;
import com.sydenex.view.dialog.PromptDialog;

public final class AddressItemChildClickListener implements OnItemChildClickListener {

    public final AddressListActivity activity;

    public AddressItemChildClickListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        AddressListActivity activity = this.activity;
        int id = view.getId();
        if (id != R.id.deleteAddressText) {
            if (id != R.id.editDefaultText) {
                return;
            }
            AddressBean item = ((AddressListAdapter) activity.adapter).getItem(position);
            if (item == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // OPERATE_TYPE true plus the parcelled address is the same extra pair the row click
            // sends, and request code 50 routes the editor's result back to the list activity.
            bundle.putBoolean("OPERATE_TYPE", true);
            bundle.putParcelable("ADDRESS_INFO", item);
            Intent intent = new Intent(activity, EditOrAddAddressActivity.class);
            activity.startActivityForResult(intent.putExtras(bundle), 50);
            return;
        }
        // A position with no item stops here, so no confirmation dialog opens for a missing
        // address.
        AddressBean addressToDelete = ((AddressListAdapter) activity.adapter).getItem(position);
        if (addressToDelete == null) {
            return;
        }
        PromptDialog.PromptDialogBuilder builder = PromptDialog.createBuilder(activity);
        builder.message = "你确定要删除地址吗？";
        builder.setClickListener(new DeleteAddressDialogListener(activity, addressToDelete));
        builder.show();
    }

}
