/*
 * Holds one banner slide, exposing its image address, title, link and image size through the
 * ImageItem accessors.
 */
package com.sydenex.owner.view.home.model;

import app.core.listener.ImageItem;

public class BannerBean implements ImageItem {
    /**
     * 标题
     */
    private String title;
    /**
     * 轮播图地址
     */
    private String img_url;
    /**
     * 轮播图点击跳转链接
     */
    private String url;
    private float img_width;
    private float img_height;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public Object getImage() {
        return img_url;
    }

    @Override
    public float getHeight() {
        // Any height that is not above 0 reads as 1, so a missing 0 height with width 1 still
        // gives a usable 1:1 size.
        return img_height > 0 ?  img_height : 1;
    }

    @Override
    public float getWidth() {
        // Width uses the same rule: 0 or negative becomes 1.
        return img_width > 0  ? img_width : 1;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
