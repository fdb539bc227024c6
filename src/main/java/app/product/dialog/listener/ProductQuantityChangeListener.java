package app.product.dialog.listener;

import android.view.View;
import android.widget.EditText;

import com.sydenex.owner.view.product.dialog.ProductAttributeDialog;
import com.sydenex.view.widget.QuantitySelectView;

import app.core.widget.callback.ViewCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ProductQuantityChangeListener implements QuantitySelectView.OnQuantityChangeListener {
    public final ProductAttributeDialog dialog;

    public ProductQuantityChangeListener(ProductAttributeDialog productAttributeDialog) {
        this.dialog = productAttributeDialog;
    }

    @Override
    public void onViewClicked(View view) {
        ViewCallbacks.onViewClicked(this, view);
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
        ViewCallbacks.onInputChanged(this, editText, i);
    }

    @Override
    public void onFocusChanged(View view, boolean z) {
        ViewCallbacks.onFocusChanged(this, view, z);
    }
}
