/*
 * Hides the rvSearchTips list in SearchActivity when key code 1 or 4 arrives.
 */
package app.product.cart;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.owner.R;
import com.sydenex.owner.view.product.activity.SearchActivity;

public final class SearchTipsKeyListener implements View.OnKeyListener {
    public final SearchActivity activity;

    public SearchTipsKeyListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // 1 is KeyEvent.KEYCODE_SOFT_LEFT, 4 is KeyEvent.KEYCODE_BACK
        if (keyCode != 1) {
            if (keyCode != 4) {
                return false;
            }
        }
        // 8 is View.GONE
        ((RecyclerView) activity.findViewById(R.id.rvSearchTips)).setVisibility(8);
        // Every path returns false, so the key event is never consumed here and still reaches
        // default handling after the tips are hidden.
        return false;
    }
}
