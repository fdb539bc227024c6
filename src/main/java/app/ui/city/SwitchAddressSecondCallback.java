package app.ui.city;

import com.sydenex.owner.view.home.activity.SwitchAddressActivity;

import app.common.widget.recycler.adapter.BaseRecyclerAdapter;

public final class SwitchAddressSecondCallback implements BaseRecyclerAdapter.OnItemLongClickListener {
    public final SwitchAddressActivity activity;

    public SwitchAddressSecondCallback(final SwitchAddressActivity activity) {
        this.activity = activity;
    }
}
