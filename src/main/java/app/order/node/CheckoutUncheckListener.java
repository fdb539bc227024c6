package app.order.node;

import android.view.View;

import com.sydenex.owner.view.order.adapter.CheckoutAdapter;

import kotlin.jvm.internal.Intrinsics;

/** 取消选择监听器，退出编辑模式 */
public final class CheckoutUncheckListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        CheckoutAdapter adapter = this.adapter;
        int position = this.position;
        int defaultType = CheckoutAdapter.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.isEditing = false;
        adapter.notifyItemChanged(position);
        CheckoutAdapter.OnSelectChangeListener selectListener = adapter.selectListener;
        if (selectListener != null) {
            selectListener.onSelectChanged(false);
        }
    }

    public final CheckoutAdapter adapter;
    public final int position;

    public CheckoutUncheckListener(CheckoutAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
