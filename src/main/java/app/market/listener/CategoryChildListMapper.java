/*
 * Flattens a category response into one list for a grid adapter. Each top-level category becomes a
 * header row of item type 11, and its children follow as type 12 cells. Blank type 12 cells then
 * fill the children out to a multiple of three, and a type 13 row closes each group. A null or
 * empty data list in the response yields an empty list.
 */
package app.market.listener;

import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.product.fragment.MarketChildFragment;
import com.sydenex.owner.view.product.model.CategoryModel;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class CategoryChildListMapper implements Function<HttpResponse<List<CategoryModel>>, List<CategoryModel>> {
    public static final CategoryChildListMapper INSTANCE = new CategoryChildListMapper();

    @Override
    public final List<CategoryModel> apply(HttpResponse<List<CategoryModel>> httpResponse) {
        ArrayList<CategoryModel> arrayList = new ArrayList<>();
        List<CategoryModel> list = httpResponse.getData();
        if (list != null && !list.isEmpty()) {
            for (CategoryModel categoryModel : list) {
                categoryModel.setItemType(11);
                arrayList.add(categoryModel);
                List<CategoryModel> subList = categoryModel.getSubList();
                if (subList != null && !subList.isEmpty()) {
                    for (CategoryModel itemType : subList) {
                        itemType.setItemType(12);
                        arrayList.add(itemType);
                    }
                    // pad the last row to three columns
                    int size = subList.size() % 3;
                    // For example, 7 children leave a remainder of 1, so two blank cells are
                    // added; 6 children leave 0, so none are added.
                    if (size > 0) {
                        for (int i2 = 3 - size; i2 > 0; i2--) {
                            arrayList.add(new CategoryModel(12));
                        }
                    }
                }
                // The closing type 13 row is added for every category, even one with a null or
                // empty sub list.
                arrayList.add(new CategoryModel(13));
            }
        }
        return arrayList;
    }
}
