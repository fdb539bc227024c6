/*
 * Holds one promotion product of the home page. All values, including prices, stock and image
 * size, are strings, so any arithmetic needs parsing first. Only the cover image, name, id, image
 * height and width, and shop price have getters; the serial number, SPU, stock, market price and
 * sale status are kept but cannot be read through this class. getItemType always returns 0, so
 * these entries share one layout.
 */
package com.sydenex.owner.view.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description: 首页促销商品
 * id:商品ID
 * goods_name:商品名称
 * goods_sn:商品编号
 * goods_spu:商品SPU
 * goods_number:商品库存
 * market_price:商品市场价
 * shop_price:商品本店售价
 * is_on_sale:商品状态
 * goods_img:商品封面图
 * img_height:商品封面图高度
 * img_width:商品封面图宽度
 */
public class HomePromotion implements MultiItemEntity {
    /**
     * 商品ID
     */
    private String id;
    /**
     * 商品名称
     */
    private String goods_name;
    /**
     * 商品编号
     */
    private String goods_sn;
    /**
     * 商品SPU
     */
    private String goods_spu;
    /**
     * 商品库存
     */
    private String goods_number;
    /**
     * 商品市场价
     */
    private String market_price;
    /**
     * 商品本店售价
     */
    private String shop_price;
    /**
     * 商品状态
     */
    private String is_on_sale;
    /**
     * 商品封面图
     */
    private String goods_img;
    /**
     * 商品封面图高
     */
    private String img_height;
    /**
     * 商品封面图宽
     */
    private String img_width;

    /**
     * Cover image address as received.
     */
    public String getGoodsImg() {
        return goods_img;
    }

    public String getGoodsName() {
        return goods_name;
    }

    public String getId() {
        return id;
    }

    public String getImgHeight() {
        return img_height;
    }

    public String getImgWidth() {
        return img_width;
    }

    /**
     * Returned as a string, so formatting or summing it requires parsing by the caller.
     */
    public String getShopPrice() {
        return shop_price;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
