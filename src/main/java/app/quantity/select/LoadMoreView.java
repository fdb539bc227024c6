/*
 * Supplies the load-more footer for a BaseQuickAdapter list. It inflates the
 * zx_quick_view_load_more layout as the footer root and looks up four child views by id, one each
 * for the loading, complete, end and failed states. The base class switches between these views as
 * the load state changes.
 */
package app.quantity.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sydenex.R;

public
class LoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // The view is inflated with parent so it gets layout params, but it is not attached,
        // because the RecyclerView adds item views itself.
        return LayoutInflater.from(parent.getContext())
                             .inflate(R.layout.zx_quick_view_load_more, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);

    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);

    }
}
