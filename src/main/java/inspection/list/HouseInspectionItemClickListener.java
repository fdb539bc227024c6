/*
 * Item click handler for the house inspection service list. Any tapped row, whatever its position,
 * makes HouseInspectionServiceActivity open HouseInspectionDetailActivity through launchActivity.
 * No data about the tapped item is passed along, so every row leads to the same detail screen.
 */
package inspection.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.inspection.activity.HouseInspectionDetailActivity;
import com.sydenex.owner.view.inspection.activity.HouseInspectionServiceActivity;

public final class HouseInspectionItemClickListener implements OnItemClickListener {
    public final HouseInspectionServiceActivity activity;

    public HouseInspectionItemClickListener(final HouseInspectionServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter<?, ?> adapter, final View view, final int position) {
        activity.launchActivity(HouseInspectionDetailActivity.class);
    }
}
