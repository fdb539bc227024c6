/*
 * Groups the three banner lists of the home page response, each a list of BannerBean slides
 * returned as held, possibly null.
 */
package com.sydenex.owner.view.home.model;

import java.util.List;

public class HomeBannerResponse {
    public List<BannerBean> getAdv1() {
        return adv1;
    }

    private List<BannerBean> adv1;

    public List<BannerBean> getAdv2() {
        return adv2;
    }

    private List<BannerBean> adv2;

    public List<BannerBean> getAdv3() {
        return adv3;
    }

    private List<BannerBean> adv3;
}
