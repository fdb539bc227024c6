/*
 * Handles a tap on a single image inside one design drawing's grid. The tapped position picks a
 * path from this item's image list; that path is then located in the adapter's combined media list
 * with findMediaIndex, and the adapter's openPreview is called with the index and the combined
 * list so the preview starts on the tapped image.
 */
package app.order.node;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydenex.owner.view.order.adapter.OrderDesignDrawingAdapter;
import com.sydenex.owner.view.order.model.OrderDesignDrawingModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DesignDrawingItemClickListener implements OnItemClickListener {

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(baseAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // The combined list is fetched from the adapter on each click.
        List<LocalMedia> mediaList = adapter.getAllMedia();
        List<String> imgs = item.getImgs();
        Intrinsics.checkNotNull(imgs);
        // position indexes the item's own images, so an out-of-range value throws on get. For
        // example, item images [x, y] and position 1 give path y, whose index in the combined list
        // is passed on.
        adapter.openPreview(adapter.findMediaIndex(mediaList, imgs.get(position)), mediaList);
    }

    public final OrderDesignDrawingAdapter adapter;
    public final OrderDesignDrawingModel item;

    public DesignDrawingItemClickListener(OrderDesignDrawingAdapter adapter, OrderDesignDrawingModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
