/*
 * Toggles one attribute value in the category filter tree. A tapped NodeModel flips its checked
 * flag and redraws its row. If its parent is an AttributeModel, the node's value is added to or
 * removed from the list stored under that attribute's id in the activity's selectedAttributes map.
 * Rows that are not NodeModels, or that are tapped while the adapter is null, are ignored.
 */
package app.product.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.product.activity.ProductCategoryActivity;
import com.sydenex.owner.view.product.model.AttributeModel;
import com.sydenex.owner.view.product.model.NodeModel;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CategoryAttributeClickListener implements OnItemClickListener {
    
    public final ProductCategoryActivity activity;

    public CategoryAttributeClickListener(ProductCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseQuickAdapter nodeAdapter = activity.attributeAdapter;
        BaseNode node;
        if (nodeAdapter == null) {
            node = null;
        } else {
            node = (BaseNode) nodeAdapter.getItem(position);
        }
        if (node instanceof NodeModel) {
            NodeModel model = (NodeModel) node;
            model.setChecked(!model.isChecked());
            RecyclerView.Adapter changedAdapter = activity.attributeAdapter;
            if (changedAdapter != null) {
                changedAdapter.notifyItemChanged(position);
            }
            Object parent = model.getParent();
            if (parent instanceof AttributeModel) {
                Map<String, List<String>> selected = activity.selectedAttributes;
                AttributeModel attribute = (AttributeModel) parent;
                // An attribute with no entry yet gets a fresh list, which reaches the map only
                // through the put below, and only when the value is non-empty.
                List<String> values = selected.get(attribute.id);
                if (values == null) {
                    values = new ArrayList<>();
                }
                String value = (String) model.getValue();
                // Example: tapping red and then blue under one attribute stores [red, blue];
                // tapping red again leaves [blue]. A list emptied this way stays in the map as an
                // empty entry.
                if (StringUtils.isNotEmpty(value)) {
                    if (values.contains(value)) {
                        values.remove(value);
                    } else {
                        values.add(value);
                    }
                    Map<String, List<String>> selectedAttributes = activity.selectedAttributes;
                    String id = attribute.id;
                    selectedAttributes.put(id, values);
                }
            }
        }
    }
}
