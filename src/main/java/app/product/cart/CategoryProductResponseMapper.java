/*
 * Turns a category product response into the two-level tree that the attribute filter list shows.
 * For a successful response, each AttributeModel in search_attr becomes a level-0 NodeModel. Its
 * children are level-1 NodeModels, one per string in the attribute's list, each built with that
 * attribute. The tree is stored on the data through setAttributes, and every node starts
 * unchecked. An unsuccessful response has its data passed through untouched.
 */
package app.product.cart;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.product.model.AttributeModel;
import com.sydenex.owner.view.product.model.CategoryProductResponse;
import com.sydenex.owner.view.product.model.NodeModel;

import app.util.StringUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class CategoryProductResponseMapper implements Function<HttpResponse<CategoryProductResponse>, CategoryProductResponse> {
    public static final CategoryProductResponseMapper INSTANCE = new CategoryProductResponseMapper();

    @Override
    public final CategoryProductResponse apply(HttpResponse<CategoryProductResponse> response) {
        CategoryProductResponse result;
        if (StringUtils.isSuccess(response)) {
            result = response.getData();
            ArrayList<NodeModel<AttributeModel>> nodes = new ArrayList<>();
            List<AttributeModel> attributes;
            if (result == null) {
                attributes = null;
            } else {
                attributes = result.getSearch_attr();
            }
            // A null attribute list counts as empty. An empty list skips setAttributes, so the
            // data keeps whatever attributes it already held.
            if (attributes == null) {
                attributes = new ArrayList<>();
            }
            if (!attributes.isEmpty()) {
                for (AttributeModel model : attributes) {
                    ArrayList<BaseNode> children = new ArrayList<>();
                    List<String> values = model.list;
                    if (values == null) {
                        values = new ArrayList<>();
                    }
                    if (!values.isEmpty()) {
                        for (String child : values) {
                            children.add(new NodeModel<>(child, 1, null, model, false));
                        }
                    }
                    // Example: an attribute whose list is [S, M] yields one level-0 node holding
                    // two level-1 children, S and M.
                    nodes.add(new NodeModel<>(model, 0, children, null, false));
                }
                if (result != null) {
                    result.setAttributes(nodes);
                }
            }
        } else {
            result = response.getData();
        }
        return result;
    }
}
