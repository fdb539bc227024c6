/*
 * Runs a search with the keyword of the tapped suggestion. The item is looked up by position in
 * the activity's autocomplete adapter, not in the adapter passed to the callback, and a null item
 * does nothing.
 */
package app.product.cart;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.product.activity.SearchActivity;
import com.sydenex.owner.view.product.model.SearchAutocomplete;

public final class SearchAutocompleteClickListener implements OnItemClickListener {
    public final SearchActivity activity;

    public SearchAutocompleteClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchAutocomplete item = (SearchAutocomplete) activity.getAutoCompleteAdapter().getItem(position);
        if (item != null) {
            String keyword = item.getKeyword();
            activity.search(keyword);
        }
    }
}
