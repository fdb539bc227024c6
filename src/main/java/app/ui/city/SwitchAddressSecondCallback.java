/*
 * Long-press handler for SwitchAddressActivity's city list. It returns false and leaves the
 * selected city, the stored value and the screen as they are.
 */
package app.ui.city;

import android.view.View;

import com.sydenex.owner.view.home.activity.SwitchAddressActivity;

import app.widget.recycler.index.BaseRecyclerAdapter;
import app.widget.recycler.index.IndexableItem;

public final class SwitchAddressSecondCallback implements BaseRecyclerAdapter.OnItemLongClickListener {
    public final SwitchAddressActivity activity;

    public SwitchAddressSecondCallback(final SwitchAddressActivity activity) {
        this.activity = activity;
    }

    /** A long press picks nothing: it is left to the click. */
    @Override
    public boolean onItemLongClick(View v, int originalPosition, int currentPosition, IndexableItem entity) {
        return false;
    }
}
