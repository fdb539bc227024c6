/*
 * Opens a detail screen when an item in the fragment's list is tapped. The item at the tapped
 * position is taken from the fragment's adapter, and a null item means nothing happens. The
 * fragment's finished flag picks the target. When true, it starts OrderGuaranteeDrawingActivity
 * with the item id and true. When false, it starts OrderSignInDetailListActivity with the id.
 */
package app.account.callback;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.account.activity.MyLoveHomeFragment;
import com.sydenex.owner.view.account.adapter.MyLoveHomeAdapter;
import com.sydenex.owner.view.account.model.MyLoveHome;
import com.sydenex.owner.view.order.activity.OrderGuaranteeDrawingActivity;
import com.sydenex.owner.view.order.activity.OrderSignInDetailListActivity;

public final class MyLoveItemClickListener implements OnItemClickListener {

    public final MyLoveHomeFragment fragment;

    public MyLoveItemClickListener(MyLoveHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyLoveHomeFragment myLoveHomeFragment = this.fragment;
        MyLoveHomeFragment.Companion fragmentCompanion = MyLoveHomeFragment.Companion;
        // The adapter field is cast to MyLoveHomeAdapter, so the fragment must hold that type or
        // this cast throws.
        MyLoveHome myLoveHome = ((MyLoveHomeAdapter) myLoveHomeFragment.adapter).getItem(position);
        if (myLoveHome != null) {
            if (myLoveHomeFragment.finished) {
                OrderGuaranteeDrawingActivity.Companion companion = OrderGuaranteeDrawingActivity.Companion;
                // requireContext throws if the fragment is not attached, so this path relies on
                // taps arriving only while it is attached.
                Context requireContext = myLoveHomeFragment.requireContext();
                companion.start(requireContext, myLoveHome.getId(), true);
            } else {
                Context requireContext2 = myLoveHomeFragment.requireContext();
                String str = myLoveHome.getId();
                OrderSignInDetailListActivity.start(requireContext2, str);
            }
        }
    }
}
