/*
 * Dismisses the ProductAttributeDialog on any click without calling any callback. It uses
 * dismissAllowingStateLoss, so the dismiss also works after the host's state is saved.
 */
package app.product.dialog.listener;

import android.view.View;

import com.sydenex.owner.view.product.dialog.ProductAttributeDialog;

public final class ProductAttributeDismissClickListener implements View.OnClickListener {
    public final ProductAttributeDialog dialog;

    public ProductAttributeDismissClickListener(ProductAttributeDialog productAttributeDialog) {
        this.dialog = productAttributeDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
