package app.product.cart;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.sydenex.owner.R;
import com.sydenex.owner.view.product.activity.SearchActivity;
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchActivity searchActivity = this.activity;
        Intrinsics.checkNotNullParameter(searchActivity, "this$0");
        Editable editable = null;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (i != 3) {
            return false;
        }
        AppCompatEditText clearAppCompatEditText = (ClearAppCompatEditText) searchActivity.findViewById(R.id.etSearch);
        if (clearAppCompatEditText != null) {
            editable = clearAppCompatEditText.getText();
        }
        if (editable == null || TextUtils.getTrimmedLength(editable) <= 0) {
            return false;
        }
        searchActivity.search(editable);
        return true;
    }
}
