/*
 * When the category popup closes, resets its tab label to the collapsed look: the down-arrow
 * drawable, and the D99271B color resolved through the activity via ContextCompat.
 */
package app.product.cart;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydenex.owner.R;
import com.sydenex.owner.view.product.activity.ProductCategoryActivity;

import app.util.StringUtils;

public final class CategoryDismissListener implements PopupWindow.OnDismissListener {
    
    public final TextView textView;
    public final ProductCategoryActivity activity;

    public CategoryDismissListener(TextView textView, ProductCategoryActivity activity) {
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        StringUtils.setTextDrawable(textView, R.mipmap.ic_tab_arrow_down);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.D99271B));
    }
}
