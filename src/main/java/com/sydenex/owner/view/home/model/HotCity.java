/*
 * Holds one hot city name for a list; the name has no getter and the item type is always 0.
 */
package com.sydenex.owner.view.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * cityName:热门城市名称
 */
public class HotCity implements MultiItemEntity {
    private String cityName;

    @Override
    public int getItemType() {
        return 0;
    }
}
