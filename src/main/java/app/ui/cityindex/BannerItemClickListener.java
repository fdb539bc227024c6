/*
 * Forwards a click on one banner to HomeBannerAdapter's itemClickListener, along with the banner
 * and position captured at construction.
 */
package app.ui.cityindex;

import android.view.View;

import com.sydenex.owner.view.home.adapter.HomeBannerAdapter;
import com.sydenex.owner.view.home.model.BannerBean;

import app.listener.OnItemClickListener2;

public final class BannerItemClickListener implements View.OnClickListener {
    public final HomeBannerAdapter adapter;
    public final BannerBean bannerBean;
    /**
     * The position is fixed when this listener is created, so the listener has to be created again
     * when the view shows another position.
     */
    public final int position;

    public BannerItemClickListener(final HomeBannerAdapter adapter,
                                   final BannerBean bannerBean,
                                   final int position) {
        this.adapter = adapter;
        this.bannerBean = bannerBean;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        // Read at click time; a null listener drops the click.
        OnItemClickListener2<BannerBean> listener = adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(view, bannerBean, position);
        }
    }
}
