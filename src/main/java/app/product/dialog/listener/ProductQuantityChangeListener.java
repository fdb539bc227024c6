/*
 * Feeds quantity changes from a QuantitySelectView back into ProductAttributeDialog. The new
 * quantity is stored in the dialog's selectedNum. When a SelectionCallback is set, the callback
 * receives that quantity together with the dialog's currently selected attributes. Click, input
 * and focus events are passed on to the interface's default methods.
 */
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
    public final void onQuantityChanged(View view, int quantity, boolean z) {
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        // selectedNum is written before the callback runs, so the dialog's stored quantity matches
        // what the callback receives. It is written even when no callback is set.
        dialog.selectedNum = quantity;
        ProductAttributeDialog.SelectionCallback selectionCallback = dialog.listener;
        if (selectionCallback != null) {
            selectionCallback.onSelectionChanged(quantity, dialog.selectedAttributes, false);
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
