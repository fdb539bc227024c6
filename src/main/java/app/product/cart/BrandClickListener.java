/*
 * Toggles a brand in the category filter when it is tapped. It flips the BrandModel's checked
 * flag, redraws only that row, and keeps the activity's selectedBrands in step by removing the
 * brand id if present or adding it otherwise.
 */
package app.product.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.product.activity.ProductCategoryActivity;
import com.sydenex.owner.view.product.model.BrandModel;

import app.util.StringUtils;

public final class BrandClickListener implements OnItemClickListener {

    public final ProductCategoryActivity activity;

    public BrandClickListener(ProductCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseQuickAdapter brandAdapter = activity.brandsAdapter;
        BrandModel model;
        if (brandAdapter == null) {
            model = null;
        } else {
            model = (BrandModel) brandAdapter.getItem(position);
        }
        // A null adapter or a null item leaves both the row and the selection unchanged.
        if (model != null) {
            model.setChecked(!model.isChecked());
            RecyclerView.Adapter changedAdapter = activity.brandsAdapter;
            if (changedAdapter != null) {
                changedAdapter.notifyItemChanged(position);
            }
            String id = model.getId();
            // A brand with an empty id still changes its checked state on screen, but it is
            // neither added to nor removed from selectedBrands.
            if (StringUtils.isNotEmpty(id)) {
                if (activity.selectedBrands.contains(id)) {
                    activity.selectedBrands.remove(id);
                } else {
                    activity.selectedBrands.add(id);
                }
            }
        }
    }
}
