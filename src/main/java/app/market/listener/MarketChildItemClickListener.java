/*
 * Handles taps on the market child category grid. It looks up the tapped CategoryModel by position
 * in the fragment's adapter. For a category with a valid id and no non-empty sub list, it starts
 * ProductCategoryActivity with that category's id and name. Taps that yield no model, an id that
 * StringUtils.isValid rejects, or a non-empty sub list do nothing.
 */
package app.market.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.product.activity.ProductCategoryActivity;
import com.sydenex.owner.view.product.adapter.MarketChildAdapter;
import com.sydenex.owner.view.product.fragment.MarketChildFragment;
import com.sydenex.owner.view.product.model.CategoryModel;

import app.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MarketChildItemClickListener implements OnItemClickListener {
    public final MarketChildFragment fragment;

    public MarketChildItemClickListener(MarketChildFragment marketChildFragment) {
        this.fragment = marketChildFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // The cast requires the fragment's adapter to be a MarketChildAdapter, and position
        // indexes that adapter's flat item list.
        CategoryModel categoryModel = (CategoryModel) ((MarketChildAdapter) fragment.adapter).getItem(position);
        if (categoryModel != null && StringUtils.isValid(categoryModel.getId())) {
            // only leaf categories open the category page
            if (categoryModel.getSubList() != null) {
                List<CategoryModel> subList = categoryModel.getSubList();
                // A sub list that is null or empty counts as a leaf and falls through to the
                // launch. Only a non-empty sub list returns early.
                if ((subList == null ? 0 : subList.size()) != 0) {
                    return;
                }
            }
            // The intent is built from the fragment's context and started through the fragment,
            // with the extras CATEGORY_ID and CATEGORY_NAME.
            Intent intent = new Intent(fragment.context, ProductCategoryActivity.class);
            intent.putExtra("CATEGORY_ID", categoryModel.getId());
            intent.putExtra("CATEGORY_NAME", categoryModel.getCateName());
            fragment.startActivity(intent);
        }
    }
}
