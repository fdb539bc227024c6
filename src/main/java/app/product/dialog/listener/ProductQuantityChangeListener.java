package app.product.dialog.listener;

import android.view.View;
import android.widget.EditText;

import com.sydenex.owner.view.product.dialog.ProductAttributeDialog;
import com.sydenex.view.widget.QuantitySelectView;


import kotlin.jvm.internal.Intrinsics;

public final class ProductQuantityChangeListener implements QuantitySelectView.OnQuantityChangeListener {
    public final ProductAttributeDialog dialog;

    public ProductQuantityChangeListener(ProductAttributeDialog productAttributeDialog) {
        this.dialog = productAttributeDialog;
    }

    @Override
    public void onViewClicked(View view) {
        QuantitySelectView.OnQuantityChangeListener.super.onViewClicked(view);
    }

    @Override
    public final void onQuantityChanged(View view, int i, boolean z) {
        ProductAttributeDialog productAttributeDialog = this.dialog;
        Intrinsics.checkNotNullParameter(productAttributeDialog, "this$0");
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        productAttributeDialog.selectedNum = i;
        ProductAttributeDialog.SelectionCallback selectionCallback = productAttributeDialog.listener;
        if (selectionCallback != null) {
            selectionCallback.onSelectionChanged(i, productAttributeDialog.selectedAttributes, false);
        }
    }

    @Override
    public void onInputChanged(EditText editText, int i) {
        QuantitySelectView.OnQuantityChangeListener.super.onInputChanged(editText, i);
    }

    @Override
    public void onFocusChanged(View view, boolean z) {
        QuantitySelectView.OnQuantityChangeListener.super.onFocusChanged(view, z);
    }
}
