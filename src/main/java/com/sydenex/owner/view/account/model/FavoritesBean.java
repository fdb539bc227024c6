/*
 * One entry in a favorites list, holding goods id, name, image, shop price and other string fields
 * that are read only through getters. getItemType returns 0, so every entry uses one list layout.
 */
package com.sydenex.owner.view.account.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FavoritesBean implements MultiItemEntity {

    private String id;
    private String user_id;
    private String goods_id;
    private String type;
    private String add_time;
    private String goods_name;
    private String goods_img;
    private String is_on_sale;
    private String shop_price;
    private String market_price;

    public String getGoodsId() {
        return goods_id;
    }

    public String getGoodsImg() {
        return goods_img;
    }

    public String getGoodsName() {
        return goods_name;
    }

    public String getShopPrice() {
        return shop_price;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
