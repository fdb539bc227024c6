/*
 * Previews all media of an OrderDesignDrawingAdapter on a click of a whole drawing, starting at
 * that drawing's first image. It takes the adapter's combined media list, locates the item's first
 * image path in it with findMediaIndex, and passes the index and list to the adapter's
 * openPreview.
 */
package app.order.node;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.sydenex.owner.view.order.adapter.OrderDesignDrawingAdapter;
import com.sydenex.owner.view.order.model.OrderDesignDrawingModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DesignDrawingClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        List<LocalMedia> mediaList = adapter.getAllMedia();
        List<String> imgs = item.getImgs();
        // A null image list throws here, and an empty list throws on get(0), so the item must
        // carry at least one image.
        Intrinsics.checkNotNull(imgs);
        // The start index comes from the path's place in the combined list, not from the item's
        // own list.
        adapter.openPreview(adapter.findMediaIndex(mediaList, imgs.get(0)), mediaList);
    }

    public final OrderDesignDrawingAdapter adapter;
    public final OrderDesignDrawingModel item;

    public DesignDrawingClickListener(OrderDesignDrawingAdapter adapter, OrderDesignDrawingModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
