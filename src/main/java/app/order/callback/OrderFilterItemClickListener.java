/*
 * Toggles the checked state of a tapped filter option in the sign-in list's filter adapter and
 * redraws only that row.
 */
package app.order.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.account.model.OrderFilterModel;
import com.sydenex.owner.view.order.activity.OrderSignInListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderFilterItemClickListener implements OnItemClickListener {

    public final OrderSignInListActivity activity;

    public OrderFilterItemClickListener(OrderSignInListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Both checks throw when the adapter or view argument is null; the item itself is read
        // from activity.filterAdapter, not from the argument.
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        BaseQuickAdapter baseQuickAdapter2 = activity.filterAdapter;
        OrderFilterModel item = baseQuickAdapter2 == null ? null : (OrderFilterModel) baseQuickAdapter2.getItem(position);
        // A missing filter adapter or a null item at that position ends the click with no change.
        if (item == null) {
            return;
        }
        // For example, an unchecked option becomes checked, and a second tap unchecks it again.
        item.setChecked(!item.isChecked());
        RecyclerView.Adapter baseQuickAdapter3 = activity.filterAdapter;
        if (baseQuickAdapter3 != null) {
            // Notifying a single position avoids rebinding the rest of the list.
            baseQuickAdapter3.notifyItemChanged(position);
        }
    }
}
