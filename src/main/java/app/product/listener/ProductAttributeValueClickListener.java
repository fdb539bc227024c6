/*
 * Selects an attribute value when its view is clicked. The value is read from the clicked view's
 * tag through StringUtils.asString and stored as the adapter's selectedValue. The adapter is
 * redrawn, and then the AttributeSelectListener, if set, receives the view, the adapter's
 * attribute id and the new value.
 */
package app.product.listener;

import android.view.View;

import com.sydenex.owner.view.product.adapter.ProductAttributeAdapter;

import app.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProductAttributeValueClickListener implements View.OnClickListener {
    public final ProductAttributeAdapter.ProductAttributeValueAdapter adapter;

    public ProductAttributeValueClickListener(ProductAttributeAdapter.ProductAttributeValueAdapter productAttributeValueAdapter) {
        this.adapter = productAttributeValueAdapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedValue = StringUtils.asString(adapter, view.getTag(), null, 2, null);
        adapter.notifyDataSetChanged();
        AttributeSelectListener attributeSelectListener = adapter.valueClickListener;
        if (attributeSelectListener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            attributeSelectListener.onAction(view, adapter.attributeId, adapter.selectedValue);
        }
    }
}
