/*
 * Binds a SearchActivity to the OnKeyPreImeListener interface of ClearAppCompatEditText, holding
 * the activity in a final field.
 */
package app.product.cart;

import com.sydenex.owner.view.product.activity.SearchActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;

public final class SearchClearListener implements ClearAppCompatEditText.OnKeyPreImeListener {
    public final SearchActivity activity;

    public SearchClearListener(SearchActivity activity) {
        this.activity = activity;
    }
}
