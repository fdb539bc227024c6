/*
 * Forwards a click on one address-list row to the item-click listener the adapter holds at click
 * time, passing the position fixed at construction. If the adapter has no listener, the click is
 * ignored.
 */
package app.account.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.account.adapter.AddressListAdapter;

public final class AddressItemClickHandler implements View.OnClickListener{

    public final AddressListAdapter adapter;
    public final int position;

    public AddressItemClickHandler(AddressListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(adapter, v, position);
        }
    }

}
