/*
 * Product summary row holding identifiers, image, name, prices and a sale flag, all as strings.
 * Only image, name, id and shop price have getters, and the item type is always 0.
 */
package com.sydenex.owner.view.product.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductBean implements MultiItemEntity {
    private String id;
    private String goods_sn;
    private String goods_spu;
    private String goods_img;
    private String goods_name;
    private String goods_number;
    private String market_price;
    private String shop_price;
    private String is_on_sale;

    public String getGoodsImg() {
        return goods_img;
    }

    public String getGoodsName() {
        return goods_name;
    }

    public String getId() {
        return id;
    }

    public String getShopPrice() {
        return shop_price;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
