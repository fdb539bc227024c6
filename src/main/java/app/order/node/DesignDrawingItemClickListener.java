package app.order.node;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydenex.owner.view.order.adapter.OrderDesignDrawingAdapter;
import com.sydenex.owner.view.order.model.OrderDesignDrawingModel;

import h.h.b.Intrinsics;

import java.util.List;

public final class DesignDrawingItemClickListener implements OnItemClickListener {

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        OrderDesignDrawingAdapter adapter = this.adapter;
        OrderDesignDrawingModel item = this.item;
        int initialPos = OrderDesignDrawingAdapter.INITIAL_POS;
        Intrinsics.e(adapter, "this$0");
        Intrinsics.e(item, "$item");
        Intrinsics.e(baseAdapter, "$noName_0");
        Intrinsics.e(view, "$noName_1");
        List<LocalMedia> mediaList = adapter.getAllMedia();
        List<String> imgs = item.getImgs();
        Intrinsics.c(imgs);
        adapter.openPreview(adapter.findMediaIndex(mediaList, imgs.get(position)), mediaList);
    }

    public final OrderDesignDrawingAdapter adapter;
    public final OrderDesignDrawingModel item;

    public DesignDrawingItemClickListener(OrderDesignDrawingAdapter adapter, OrderDesignDrawingModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
