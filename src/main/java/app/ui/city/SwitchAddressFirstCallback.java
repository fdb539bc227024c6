package app.ui.city;

import com.sydenex.owner.view.home.activity.SwitchAddressActivity;

import app.common.widget.recycler.adapter.BaseRecyclerAdapter;

public final class SwitchAddressFirstCallback implements BaseRecyclerAdapter.OnItemClickListener {
    public final SwitchAddressActivity activity;

    public SwitchAddressFirstCallback(final SwitchAddressActivity activity) {
        this.activity = activity;
    }
}
