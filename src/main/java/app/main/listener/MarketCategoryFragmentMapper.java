/*
 * Maps the category list response to one MarketMenuListFragment per category, in list order. Each
 * fragment carries the category id and name as arguments under category_id and category_name. Only
 * the data field is read, so a null or empty list gives an empty fragment list.
 */
package app.main.listener;

import android.os.Bundle;

import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.product.fragment.MarketMenuListFragment;
import com.sydenex.owner.view.product.model.CategoryModel;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class MarketCategoryFragmentMapper implements
        Function<HttpResponse<List<CategoryModel>>, List<Fragment>> {
    public static final MarketCategoryFragmentMapper INSTANCE = new MarketCategoryFragmentMapper();
    @Override
    public final List<Fragment> apply(final HttpResponse<List<CategoryModel>> response) {
        List<CategoryModel> categories = response.getData();
        List<Fragment> fragments = new ArrayList<>();
        if (categories != null && !categories.isEmpty()) {
            for (CategoryModel category : categories) {
                String categoryId = category.getId();
                String categoryName = category.getCateName();
                // A fresh Bundle for each category keeps each fragment's arguments separate.
                // setArguments is called while the fragment is still new and not yet attached.
                Bundle bundle = new Bundle();
                bundle.putString("category_id", categoryId);
                bundle.putString("category_name", categoryName);
                Fragment fragment = new MarketMenuListFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        return fragments;
    }
}
