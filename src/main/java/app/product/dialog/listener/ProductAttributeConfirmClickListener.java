package app.product.dialog.listener;

import android.view.View;

import com.sydenex.owner.view.product.dialog.ProductAttributeDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ProductAttributeConfirmClickListener implements View.OnClickListener {
    public final ProductAttributeDialog dialog;

    public ProductAttributeConfirmClickListener(ProductAttributeDialog productAttributeDialog) {
        this.dialog = productAttributeDialog;
    }

    @Override
    public final void onClick(View view) {
        ProductAttributeDialog productAttributeDialog = this.dialog;
        Intrinsics.checkNotNullParameter(productAttributeDialog, "this$0");
        ProductAttributeDialog.SelectionCallback selectionCallback = productAttributeDialog.listener;
        if (selectionCallback != null) {
            selectionCallback.onReset();
        }
        productAttributeDialog.dismissAllowingStateLoss();
    }
}
