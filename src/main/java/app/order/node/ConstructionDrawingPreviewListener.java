/*
 * Opens a full-screen preview of every image of every drawing in an
 * OrderConstructionDrawingAdapter, starting on the image tapped inside one drawing's grid. It
 * flattens all rows' image paths into one LocalMedia list, takes the tapped path from this item's
 * own image list, then searches the flattened list for that path to get the start index. The
 * preview opens through PictureSelector only when the adapter holds a FragmentActivity, so every
 * drawing's images can be paged through from any tap.
 */
package app.order.node;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydenex.owner.R;
import com.sydenex.owner.view.order.adapter.OrderConstructionDrawingAdapter;
import com.sydenex.owner.view.order.model.OrderDesignDrawingModel;

import app.ui.permission.picture.PictureConfigHolder;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ConstructionDrawingPreviewListener implements OnItemClickListener {

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(baseAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // Built in row order, then image order within each row; rows whose image list is null add
        // nothing. For example rows with [a, b] and [c] give [a, b, c].
        ArrayList<LocalMedia> mediaList = new ArrayList();
        Iterable<OrderDesignDrawingModel> data = adapter.getData();
        if (data != null) {
            for (OrderDesignDrawingModel model : data) {
                Iterable<String> imgs = model.getImgs();
                if (imgs == null) {
                    continue;
                }
                for (String path : imgs) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    mediaList.add(media);
                }
            }
        }
        // The click position indexes this item's image list, not the adapter rows; a null image
        // list throws here, and an out-of-range position throws on get.
        List<String> itemImgs = item.getImgs();
        Intrinsics.checkNotNull(itemImgs);
        String selectedPath = itemImgs.get(position);
        // Stays 0 when the list is empty or no path matches, so the preview then opens on the
        // first image.
        int previewIndex = 0;
        int size = mediaList.size();
        if (size > 0) {
            int index = 0;
            // Linear search for the first path equal to the tapped one; the comparison runs before
            // the bound check, so the last entry is still tested. With [a, b, c] and tapped c the
            // result is 2; with [a, b, a] and the second a tapped, the first match wins and the
            // result is 0.
            while (true) {
                int next = index + 1;
                if (Intrinsics.areEqual(mediaList.get(index).getPath(), selectedPath)) {
                    previewIndex = index;
                    break;
                }
                if (next >= size) {
                    break;
                }
                index = next;
            }
        }
        // With no activity on the adapter the click does nothing.
        FragmentActivity activity = adapter.activity;
        if (activity != null) {
            PictureSelector selector = PictureSelector.create(activity);
            // themeStyle returns the selection model that the following settings are applied to
            // before the preview is opened.
            PictureSelectionModel selectionModel = selector.themeStyle(R.style.picture_default_style);
            selectionModel.isNotPreviewDownload(true);
            selectionModel.imageEngine(PictureConfigHolder.imageEngine());
            // Receives the whole flattened list, so the preview can page across all drawings, not
            // just this item.
            selectionModel.openExternalPreview(previewIndex, mediaList);
        }
    }

    /**
     * Adapter whose data is flattened and whose activity hosts the preview; the item supplies the
     * tapped path.
     */
    public final OrderConstructionDrawingAdapter adapter;
    public final OrderDesignDrawingModel item;

    public ConstructionDrawingPreviewListener(OrderConstructionDrawingAdapter adapter, OrderDesignDrawingModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
