/*
 * Turns a category response into one MarketChildFragment per category, kept in response order.
 * Each fragment carries the category id and name in its arguments Bundle under "category_id" and
 * "category_name". A null or empty data list gives an empty fragment list. A single shared
 * INSTANCE serves as the RxJava Function for every response.
 */
package app.market.listener;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.product.fragment.MarketChildFragment;
import com.sydenex.owner.view.product.fragment.MarketMenuListFragment;
import com.sydenex.owner.view.product.model.CategoryModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class CategoryMenuFragmentMapper implements Function<HttpResponse<List<CategoryModel>>, List<Fragment>> {
    public static final CategoryMenuFragmentMapper INSTANCE = new CategoryMenuFragmentMapper();

    @Override
    public final List<Fragment> apply(HttpResponse<List<CategoryModel>> httpResponse) {
        List<CategoryModel> list = httpResponse.getData();
        ArrayList<Fragment> arrayList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (CategoryModel categoryModel : list) {
                String id = categoryModel.getId();
                // Each category must have a non-null id and name. A null one makes the Intrinsics
                // check throw, which aborts the whole mapping rather than skipping that one
                // category.
                Intrinsics.checkNotNullExpressionValue(id, "category.id");
                String cateName = categoryModel.getCateName();
                Intrinsics.checkNotNullExpressionValue(cateName, "category.cate_name");
                Intrinsics.checkNotNullParameter(id, "categoryId");
                Intrinsics.checkNotNullParameter(cateName, "categoryName");
                Bundle bundle = new Bundle();
                bundle.putString("category_id", id);
                bundle.putString("category_name", cateName);
                // A new fragment is created for each category on each call, so fragments are never
                // reused across responses.
                MarketChildFragment marketChildFragment = new MarketChildFragment();
                marketChildFragment.setArguments(bundle);
                arrayList.add(marketChildFragment);
            }
        }
        return arrayList;
    }
}
