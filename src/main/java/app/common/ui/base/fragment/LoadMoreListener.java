/*
 * When the list asks for more, this increments the fragment's pageNum and then calls loadData with
 * 20. The increment comes first so the load sees the new page number.
 */
package app.common.ui.base.fragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.sydenex.view.base.fragment.BaseRecyclerViewFragment;

/** Loads the next page of a BaseRecyclerViewFragment. */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final BaseRecyclerViewFragment fragment;

    public LoadMoreListener(BaseRecyclerViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.pageNum++;
        fragment.loadData(20);
    }
}
