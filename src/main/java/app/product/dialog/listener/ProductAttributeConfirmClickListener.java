/*
 * Calls onReset on the attribute dialog's SelectionCallback, if one is set, on click and then
 * dismisses the dialog.
 */
package app.product.dialog.listener;

import android.view.View;

import com.sydenex.owner.view.product.dialog.ProductAttributeDialog;

public final class ProductAttributeConfirmClickListener implements View.OnClickListener {
    public final ProductAttributeDialog dialog;

    public ProductAttributeConfirmClickListener(ProductAttributeDialog productAttributeDialog) {
        this.dialog = productAttributeDialog;
    }

    @Override
    public final void onClick(View view) {
        ProductAttributeDialog.SelectionCallback selectionCallback = dialog.listener;
        if (selectionCallback != null) {
            selectionCallback.onReset();
        }
        // dismissAllowingStateLoss lets the dismiss go through even after the host's state has
        // been saved, where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
    }
}
