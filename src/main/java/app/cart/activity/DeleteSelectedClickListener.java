/*
 * Responds to a tap by showing a confirmation prompt for deleting the selected cart items, passing
 * the prompt's clicks to a CartDeleteListener bound to the same activity.
 */
package app.cart.activity;

import android.view.View;

import com.sydenex.owner.view.cart.activity.CartActivity;
import com.sydenex.view.dialog.PromptDialog;

public final class DeleteSelectedClickListener implements View.OnClickListener {

    public final CartActivity activity;

    public DeleteSelectedClickListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CartActivity activity = this.activity;
        PromptDialog.PromptDialogBuilder builder = PromptDialog.createBuilder(activity);
        builder.message = "你确定删除所有选中的商品吗？";
        // onClick itself deletes nothing; it only builds and shows the prompt.
        builder.setClickListener(new CartDeleteListener(activity));
        builder.show();
    }
}
