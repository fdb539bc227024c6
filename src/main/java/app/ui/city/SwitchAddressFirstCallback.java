/*
 * Handles a tap in the indexed city list of SwitchAddressActivity and makes the tapped entry the
 * app-wide selected city.
 */
package app.ui.city;

import android.view.View;

import com.sydenex.owner.MainApplication;
import com.sydenex.owner.view.home.activity.SwitchAddressActivity;
import com.sydenex.owner.view.home.model.CityModel;

import org.greenrobot.eventbus.EventBus;

import app.util.StringUtils;
import app.widget.recycler.index.BaseRecyclerAdapter;
import app.widget.recycler.index.IndexableItem;

public final class SwitchAddressFirstCallback implements BaseRecyclerAdapter.OnItemClickListener {
    public final SwitchAddressActivity activity;

    public SwitchAddressFirstCallback(final SwitchAddressActivity activity) {
        this.activity = activity;
    }

    /** The tapped city becomes the selected one: kept, stored as SELECTED_CITY, posted; the screen closes. */
    @Override
    public void onItemClick(View v, int originalPosition, int currentPosition, IndexableItem entity) {
        // The cast assumes every indexable item in this list is a CityModel.
        CityModel city = (CityModel) entity;
        // A null entity is ignored and the screen stays open.
        if (city == null) {
            return;
        }
        MainApplication.mainInstance.setSelectedCity(city);
        StringUtils.putObject("SELECTED_CITY", city);
        // The post comes only after the city has been set in memory and stored, so both updates
        // are already in place when the event goes out on the default EventBus.
        EventBus.getDefault().post(city);
        // The screen closes only after the event has been posted.
        activity.finish();
    }
}
