/*
 * Holds one goods line of an order: id, name, quantity, unit price, market price, cover image with
 * size, attribute value and order id. Unit price is a double while quantity and market price are
 * strings, so computing a line total means parsing the quantity first; getItemType is always 0.
 */
package com.sydenex.owner.view.order.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderGoodsBean implements MultiItemEntity {
    /**
     * goods_id:商品ID
     */
    private String goods_id;

    public String getGoodsId() {
        return goods_id;
    }

    /**
     * 商品名称
     */
    private String goods_name;
    /**
     * 购买数量
     */
    private String goods_number;
    /**
     * 单价
     */
    private double shop_price;
    /**
     * 市场价
     */
    private String market_price;
    /**
     * 商品封面图
     */
    private String goods_img;
    /**
     * 图片原始高度
     */
    private float img_height;
    /**
     * 图片原始宽度
     */
    private float img_width;
    /**
     * 商品类别ID[属性ID+货品ID]
     */
    private String attr_value;
    /**
     * 订单ID
     */
    private String order_id;

    public String getGoodsImg() {
        return goods_img;
    }

    public String getGoodsName() {
        return goods_name;
    }

    /**
     * Quantity as a string, for example "2"; parse before multiplying by getShopPrice.
     */
    public String getGoodsNumber() {
        return goods_number;
    }

    public double getShopPrice() {
        return shop_price;
    }

    public String getAttrValue() {
        return attr_value;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
