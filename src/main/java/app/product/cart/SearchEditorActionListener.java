/*
 * Runs a search from the search box when the keyboard's search action fires, reading the etSearch
 * field of the SearchActivity. Any other action, a missing field, or text that is blank after
 * trimming returns false, which leaves the event to default handling. Only a started search
 * returns true and consumes the event.
 */
package app.product.cart;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.sydenex.owner.R;
import com.sydenex.owner.view.product.activity.SearchActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Editable editable = null;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId != 3) {
            return false;
        }
        AppCompatEditText clearAppCompatEditText = (ClearAppCompatEditText) activity.findViewById(R.id.etSearch);
        if (clearAppCompatEditText != null) {
            editable = clearAppCompatEditText.getText();
        }
        // getTrimmedLength ignores leading and trailing whitespace, so input of only spaces, such
        // as "   ", gives 0 and is not searched.
        if (editable == null || TextUtils.getTrimmedLength(editable) <= 0) {
            return false;
        }
        activity.search(editable);
        return true;
    }
}
