package app.order.node;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydenex.owner.view.order.adapter.OrderConstructionDrawingAdapter;
import com.sydenex.owner.view.order.model.OrderDesignDrawingModel;

import app.ui.permission.image.PictureConfigHolder;
import f.g.a.a.PictureSelectionModel;
import f.g.a.a.PictureSelector;

import h.h.b.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ConstructionDrawingPreviewListener implements OnItemClickListener {

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        OrderConstructionDrawingAdapter adapter = this.adapter;
        OrderDesignDrawingModel item = this.item;
        int initialPos = OrderConstructionDrawingAdapter.INITIAL_POS;
        Intrinsics.e(adapter, "this$0");
        Intrinsics.e(item, "$item");
        Intrinsics.e(baseAdapter, "$noName_0");
        Intrinsics.e(view, "$noName_1");
        ArrayList<LocalMedia> mediaList = new ArrayList();
        Iterable<OrderDesignDrawingModel> data = (Iterable<OrderDesignDrawingModel>) adapter.getData();
        if (data != null) {
            for (OrderDesignDrawingModel model : data) {
                Iterable<String> imgs = model.getImgs();
                if (imgs == null) {
                    continue;
                }
                for (String path : imgs) {
                    LocalMedia media = new LocalMedia();
                    media.J(path);
                    mediaList.add(media);
                }
            }
        }
        List<String> itemImgs = item.getImgs();
        Intrinsics.c(itemImgs);
        String selectedPath = itemImgs.get(position);
        int previewIndex = 0;
        int size = mediaList.size();
        if (size > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                if (Intrinsics.a(mediaList.get(index).k(), selectedPath)) {
                    previewIndex = index;
                    break;
                }
                if (next >= size) {
                    break;
                }
                index = next;
            }
        }
        FragmentActivity activity = adapter.activity;
        if (activity != null) {
            PictureSelector selector = new PictureSelector(activity);
            PictureSelectionModel selectionModel = selector.c(2131886824);
            selectionModel.a.isNotPreviewDownload = true;
            selectionModel.a(PictureConfigHolder.getImageEngine());
            selectionModel.b(previewIndex, mediaList);
        }
    }

    public final OrderConstructionDrawingAdapter adapter;
    public final OrderDesignDrawingModel item;

    public ConstructionDrawingPreviewListener(OrderConstructionDrawingAdapter adapter, OrderDesignDrawingModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
