/*
 * Handles a tap on a whole address row, and the activity's selectMode flag decides what happens.
 * In select mode the row becomes the adapter's selected id, the list is redrawn, and the address
 * goes back as the activity result before the activity finishes. Otherwise the address opens in
 * the editor with request code 50, just as the edit control in the child click listener does.
 */
package app.account.callback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.account.activity.AddressListActivity;
import com.sydenex.owner.view.account.activity.EditOrAddAddressActivity;
import com.sydenex.owner.view.account.adapter.AddressListAdapter;
import com.sydenex.owner.view.account.model.AddressBean;

public final class AddressItemClickListener implements OnItemClickListener {

    public final AddressListActivity activity;

    public AddressItemClickListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
        AddressListActivity activity = this.activity;
        AddressBean item = ((AddressListAdapter) activity.adapter).getItem(position);
        if (item == null) {
            return;
        }
        // In select mode the chosen address is returned to the caller, otherwise it is opened for editing
        if (activity.selectMode) {
            AddressListAdapter listAdapter = (AddressListAdapter) activity.adapter;
            String id = item.getId();
            // Setting selectedId before notifyDataSetChanged lets the redraw mark this row as the
            // chosen one.
            listAdapter.selectedId = id;
            ((AddressListAdapter) activity.adapter).notifyDataSetChanged();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ADDRESS_INFO", item);
            // -1 is Activity.RESULT_OK, so the caller receives the ADDRESS_INFO extra as a
            // successful pick.
            activity.setResult(-1, new Intent().putExtras(bundle));
            activity.finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("OPERATE_TYPE", true);
            bundle.putParcelable("ADDRESS_INFO", item);
            Intent intent = new Intent(activity, EditOrAddAddressActivity.class);
            activity.startActivityForResult(intent.putExtras(bundle), 50);
        }
    }

}
