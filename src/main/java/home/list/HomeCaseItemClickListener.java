/*
 * Opens the case detail screen for a tapped item in HomeCaseFragment's list. The case id goes as
 * CASE_ID and its title as CASE_NAME.
 */
package home.list;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.cases.activity.CaseDetailActivity;
import com.sydenex.owner.view.home.adapter.HomeCaseAdapter;
import com.sydenex.owner.view.home.fragment.HomeCaseFragment;
import com.sydenex.owner.view.home.model.HomeCase;

public final class HomeCaseItemClickListener implements OnItemClickListener {
    public final HomeCaseFragment fragment;

    public HomeCaseItemClickListener(final HomeCaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter<?, ?> adapter,
                                  final View view,
                                  final int position) {
        // The item is taken from the fragment's adapter, cast to HomeCaseAdapter, at the clicked
        // position. If the item is null, nothing is started.
        HomeCase item = ((HomeCaseAdapter) fragment.adapter).getItem(position);
        if (item != null) {
            Intent intent = new Intent(fragment.context, CaseDetailActivity.class);
            intent.putExtra("CASE_ID", item.getId());
            intent.putExtra("CASE_NAME", item.getTitle());
            // The intent is built with fragment.context and started through the fragment itself.
            fragment.startActivity(intent);
        }
    }
}
