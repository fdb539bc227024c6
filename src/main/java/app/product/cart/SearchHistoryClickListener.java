/*
 * Re-runs a past search when a search history row is tapped. The tapped SearchHistoryModel is
 * taken by position from the activity's history adapter, and its content is passed to
 * SearchActivity.search.
 */
package app.product.cart;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.product.activity.SearchActivity;
import com.sydenex.owner.view.product.model.SearchHistoryModel;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryClickListener implements OnItemClickListener {
    public final SearchActivity activity;

    public SearchHistoryClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        SearchHistoryModel searchHistoryModel = activity.getHistoryAdapter().getItem(position);
        // A position with no model is ignored. A model with null content makes the Intrinsics
        // check throw instead of searching.
        if (searchHistoryModel != null) {
            String content = searchHistoryModel.getContent();
            Intrinsics.checkNotNullExpressionValue(content, "searchModel.content");
            activity.search(content);
        }
    }
}
