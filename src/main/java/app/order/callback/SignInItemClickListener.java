package app.order.callback;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.order.activity.OrderSignInDetailListActivity;
import com.sydenex.owner.view.order.activity.OrderSignInListActivity;
import com.sydenex.owner.view.order.adapter.SiteLiveListAdapter;
import com.sydenex.owner.view.order.model.SiteLiveModel;

import kotlin.jvm.internal.Intrinsics;

public final class SignInItemClickListener implements OnItemClickListener {

    public final OrderSignInListActivity activity;

    public SignInItemClickListener(OrderSignInListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        OrderSignInListActivity this$0 = activity;
        int i2 = OrderSignInListActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        SiteLiveModel siteLiveModel = (SiteLiveModel) ((SiteLiveListAdapter) this$0.adapter).getItem(i);
        if (siteLiveModel == null) {
            return;
        }
        String id = siteLiveModel.getId();
        if (id == null) {
            id = "";
        }
        Intrinsics.checkNotNullParameter(this$0, "context");
        Intrinsics.checkNotNullParameter(id, "orderId");
        Intent intent = new Intent(this$0, OrderSignInDetailListActivity.class);
        intent.putExtra("order_id", id);
        this$0.startActivity(intent);
    }
}
