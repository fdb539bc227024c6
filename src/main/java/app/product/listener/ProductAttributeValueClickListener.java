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
        ProductAttributeAdapter.ProductAttributeValueAdapter productAttributeValueAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(productAttributeValueAdapter, "this$0");
        productAttributeValueAdapter.selectedValue = StringUtils.asString(productAttributeValueAdapter, view.getTag(), null, 2, null);
        productAttributeValueAdapter.notifyDataSetChanged();
        AttributeSelectListener attributeSelectListener = productAttributeValueAdapter.valueClickListener;
        if (attributeSelectListener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            attributeSelectListener.onAction(view, productAttributeValueAdapter.attributeId, productAttributeValueAdapter.selectedValue);
        }
    }
}
