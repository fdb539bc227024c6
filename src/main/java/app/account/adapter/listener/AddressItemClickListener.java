/*
 * Forwards a click on one row of the address list to the adapter's item-click listener, with the
 * row position captured when this object was built.
 */
package app.account.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.account.adapter.AddressListAdapter;

public final class AddressItemClickListener implements View.OnClickListener{

    public final AddressListAdapter adapter;
    public final int position;

    public AddressItemClickListener(AddressListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up on each click rather than stored, so one set on the adapter
        // later still gets clicks. With none set, the click is dropped.
        OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(adapter, v, position);
        }
    }

}
