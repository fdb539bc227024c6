/*
 * On each load-more event this increments the activity's pageIndex and then calls requestData with
 * 20. The index is stepped before the call so the request sees the new index.
 */
package app.core.ui.base.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.sydenex.view.base.activity.BaseRecyclerViewActivity;

/** Loads the next page of a BaseRecyclerViewActivity. */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final BaseRecyclerViewActivity activity;

    public LoadMoreListener(BaseRecyclerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.requestData(20);
    }
}
