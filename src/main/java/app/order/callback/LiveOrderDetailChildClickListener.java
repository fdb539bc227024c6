/*
 * Routes taps on the photo and video views inside live order detail rows to drawing screens for
 * the fragment's order. For the photo view, the row's pic type picks the screen: 1 opens
 * OrderDesignDrawingActivity, 2 opens OrderConstructionDrawingActivity, and 3 opens
 * OrderGuaranteeDrawingActivity. Any other pic type does nothing. The video view always opens
 * OrderGuaranteeDrawingActivity. The first two screens get fragment.orderId as the "id" extra; the
 * guarantee screen gets it through its companion start method, with false as the third argument.
 */
package app.order.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sydenex.owner.R;
import com.sydenex.owner.view.order.activity.LiveOrderDetailFragment;
import com.sydenex.owner.view.order.activity.OrderConstructionDrawingActivity;
import com.sydenex.owner.view.order.activity.OrderDesignDrawingActivity;
import com.sydenex.owner.view.order.activity.OrderGuaranteeDrawingActivity;
import com.sydenex.owner.view.order.adapter.LiveOrderDetailAdapter;
import com.sydenex.owner.view.order.model.SignInDetailAdapterModel;

public final class LiveOrderDetailChildClickListener implements OnItemChildClickListener {
    public LiveOrderDetailChildClickListener(LiveOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final LiveOrderDetailFragment fragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LiveOrderDetailFragment fragment = this.fragment;
        int defaultIndex = LiveOrderDetailFragment.DEFAULT_VALUE;

        // The cast requires the fragment's adapter to be a LiveOrderDetailAdapter.
        SignInDetailAdapterModel model =
            ((LiveOrderDetailAdapter) fragment.adapter).getItem(i);
        int viewId = view.getId();
        // Views other than ivPhoto and iv_video are ignored.
        if (viewId == R.id.ivPhoto) {
            if (model.getPicType() == 1) {
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context.
                Context context = fragment.requireContext();
                String orderId = fragment.orderId;

                Intent intent = new Intent(context, OrderDesignDrawingActivity.class);
                intent.putExtra("id", orderId);
                context.startActivity(intent);
            } else if (model.getPicType() == 2) {
                Context context = fragment.requireContext();
                String orderId = fragment.orderId;

                Intent intent = new Intent(context, OrderConstructionDrawingActivity.class);
                intent.putExtra("id", orderId);
                context.startActivity(intent);
            } else if (model.getPicType() == 3) {
                OrderGuaranteeDrawingActivity.Companion companion =
                    OrderGuaranteeDrawingActivity.Companion;
                Context context = fragment.requireContext();

                // Same call as the video branch below, so pic type 3 and the video view lead to
                // the same screen.
                companion.start(context, fragment.orderId, false);
            }
        } else if (viewId == R.id.iv_video) {
            OrderGuaranteeDrawingActivity.Companion companion =
                OrderGuaranteeDrawingActivity.Companion;
            Context context = fragment.requireContext();
            companion.start(context, fragment.orderId, false);
        }
    }
}
