package app.product.cart;

import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.product.model.AttributeModel;
import com.sydenex.owner.view.product.model.CategoryProductResponse;
import com.sydenex.owner.view.product.model.NodeModel;

import app.util.StringUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class CategoryProductResponseMapper implements Function {
    public static final CategoryProductResponseMapper INSTANCE = new CategoryProductResponseMapper();

    @Override
    public final Object apply(Object it) {
        HttpResponse response = (HttpResponse) it;
        CategoryProductResponse result;
        if (StringUtils.isSuccess(response)) {
            result = (CategoryProductResponse) response.getData();
            ArrayList nodes = new ArrayList<>();
            List<AttributeModel> attributes;
            if (result == null) {
                attributes = null;
            } else {
                attributes = result.getAttributes();
            }
            if (attributes == null) {
                attributes = new ArrayList<>();
            }
            if (!attributes.isEmpty()) {
                for (AttributeModel model : attributes) {
                    ArrayList children = new ArrayList<>();
                    List<String> values = model.list;
                    if (values == null) {
                        values = new ArrayList<>();
                    }
                    if (!values.isEmpty()) {
                        for (String child : values) {
                            children.add(new NodeModel(child, 1, null, model, false, 20));
                        }
                    }
                    nodes.add(new NodeModel(model, 0, children, null, false, 24));
                }
                if (result != null) {
                    result.setAttributeNodes(nodes);
                }
            }
        } else {
            result = (CategoryProductResponse) response.getData();
        }
        return result;
    }
}
