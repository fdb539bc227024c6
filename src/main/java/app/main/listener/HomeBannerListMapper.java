/*
 * Turns the home banner HTTP response into adapter rows, each tagged with an int view type. adv1
 * becomes type 0, adv2 becomes type 1, adv3 is split into type 2 rows of at most two banners, and
 * a type 3 row with no payload closes the list. A response that StringUtils.isSuccessful rejects
 * yields an empty list.
 */
package app.main.listener;

import com.sydenex.model.AdapterBean;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.home.model.BannerBean;
import com.sydenex.owner.view.home.model.HomeBannerResponse;

import app.util.StringUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class HomeBannerListMapper implements Function<HttpResponse<HomeBannerResponse>, List<AdapterBean>> {
    public static final HomeBannerListMapper INSTANCE = new HomeBannerListMapper();
    @Override
    public final List<AdapterBean> apply(final HttpResponse<HomeBannerResponse> response) {
        List<AdapterBean> items = new ArrayList<>();
        if (StringUtils.isSuccessful(response)) {
            HomeBannerResponse data = response.getData();
            // Types 0 and 1 are added even when data is null, and then carry a null payload.
            items.add(new AdapterBean(0, data == null ? null : data.getAdv1()));
            items.add(new AdapterBean(1, data == null ? null : data.getAdv2()));
            List<BannerBean> banners = data == null ? null : data.getAdv3();
            if (banners != null) {
                // Banners are grouped into rows of two
                List<BannerBean> row = new ArrayList<>();
                for (BannerBean bean : banners) {
                    row.add(bean);
                    if (row.size() == 2) {
                        // A copy is stored because row is cleared and reused. Five banners give
                        // rows of 2, 2 and 1, so the list holds six items: 0, 1, 2, 2, 2, 3.
                        items.add(new AdapterBean(2, new ArrayList<>(row)));
                        row.clear();
                    }
                }
                if (!row.isEmpty()) {
                    items.add(new AdapterBean(2, new ArrayList<>(row)));
                }
            }
            items.add(new AdapterBean(3, null));
        }
        return items;
    }
}
