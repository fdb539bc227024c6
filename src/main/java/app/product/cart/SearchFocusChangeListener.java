/*
 * Hides the search suggestions list when the search field loses focus.
 */
package app.product.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.owner.R;
import com.sydenex.owner.view.product.activity.SearchActivity;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final SearchActivity activity;

    public SearchFocusChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus is ignored. On loss, rvSearchTips goes from VISIBLE (0) to GONE (8), so it
        // takes no layout space; a list that is not visible is left alone.
        if (!hasFocus) {
            int rvSearchTips = R.id.rvSearchTips;
            if (((RecyclerView) activity.findViewById(rvSearchTips)).getVisibility() == 0) {
                ((RecyclerView) activity.findViewById(rvSearchTips)).setVisibility(8);
            }
        }
    }
}
