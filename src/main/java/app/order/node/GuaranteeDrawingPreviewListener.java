/*
 * Opens a preview holding one image per guarantee drawing, the first image of each row that has
 * images, and starts on the clicked drawing. The list and the clicked item's slot in it are found
 * in a single pass over the adapter data; the preview is launched through PictureSelector only
 * when the adapter holds a FragmentActivity.
 */
package app.order.node;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.sydenex.owner.R;
import com.sydenex.owner.view.order.adapter.OrderGuaranteeDrawingAdapter;
import com.sydenex.owner.view.order.model.OrderGuaranteeDrawingModel;

import app.util.StringUtils;
import app.ui.permission.picture.PictureConfigHolder;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class GuaranteeDrawingPreviewListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Stays 0 when the clicked item is skipped or not in the adapter data, so the preview then
        // opens on the first entry.
        int itemIndex = 0;
        ArrayList<LocalMedia> mediaList = new ArrayList<>();
        Iterable<OrderGuaranteeDrawingModel> data = adapter.getData();
        if (data != null) {
            for (OrderGuaranteeDrawingModel model : data) {
                // Rows that fail StringUtils.isNotEmpty get no slot, and only the first image of
                // each kept row is added.
                if (StringUtils.isNotEmpty(model.getImgs())) {
                    LocalMedia media = new LocalMedia();
                    List<String> imgs = model.getImgs();
                    Intrinsics.checkNotNull(imgs);
                    media.setPath(imgs.get(0));
                    // Matched by reference with ==, so the same object instance is needed, not
                    // equal content. The index is read before add, so it equals the slot this
                    // media takes; with rows A without images, B, then the clicked C, B gets 0 and
                    // itemIndex becomes 1.
                    if (model == item) {
                        itemIndex = mediaList.size();
                    }
                    mediaList.add(media);
                }
            }
        }
        // With no activity on the adapter the click does nothing.
        FragmentActivity activity = adapter.activity;
        if (activity != null) {
            PictureSelector selector = PictureSelector.create(activity);
            PictureSelectionModel selectionModel = selector.themeStyle(R.style.picture_default_style);
            selectionModel.isNotPreviewDownload(true);
            selectionModel.imageEngine(PictureConfigHolder.imageEngine());
            selectionModel.openExternalPreview(itemIndex, mediaList);
        }
    }

    /**
     * Adapter whose rows are collected and whose activity hosts the preview; the item is the
     * drawing whose slot is searched for.
     */
    public final OrderGuaranteeDrawingAdapter adapter;
    public final OrderGuaranteeDrawingModel item;

    public GuaranteeDrawingPreviewListener(OrderGuaranteeDrawingAdapter adapter, OrderGuaranteeDrawingModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
