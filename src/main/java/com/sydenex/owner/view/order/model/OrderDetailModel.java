/*
 * Holds one order as shown on the order detail screen: identifiers, amounts, payment method,
 * status codes, goods lines, shipping info and delivery address. Money values are doubles and
 * status values ints, while the many address and house fields arrive as strings. Most fields have
 * no getter and can be read only through reflection. itemType is the one field with a setter, so a
 * caller can reuse the same order object under a different layout of the multi-type adapter.
 */
package com.sydenex.owner.view.order.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sydenex.owner.view.account.model.AddressBean;

import java.util.List;

public class OrderDetailModel implements MultiItemEntity {
    /**
     * 订单ID
     */
    private String id;
    /**
     * 用户ID
     */
    private String user_id;
    /**
     * 订单SN
     */
    private String order_sn;
    /**
     *
     * 主订单编号
     */
    private String main_order_id;
    /**
     * 合并支付总订单金额
     */
    private double order_amount;
    private String pay_code;
    /**
     * 支付方式name
     */
    private String pay_name;
    /**
     * 运费
     */
    private double shipping_fee;
    /**
     * 订单商品总价
     */
    private double goods_amount;
    private String end_date;
    private String start_date;
    /**
     * 下单时间
     */
    private String add_time;
    /**
     * 订单商品详情数组
     */
    private List<OrderGoodsBean> orderGoods;
    /**
     * 订单状态
     */
    private int order_status;
    /**
     * 退款状态
     */
    private int refund_status;
    private String village_name;
    /**
     * 地址
     */
    private String address;
    /**
     * Starts at 0 and changes only through setItemType.
     */
    private int itemType = 0;

    /**
     * Shipping information object returned by getShipInfo.
     */
    private ShopInfo ship_info;
    private String phone;
    private String full_name;
    private String house_no;
    private String receive_address;
    private String room_type;
    private String area;
    private String work_type_id;
    public String getAddTime() {
        return add_time;
    }
    /**
     * 收货地址
     */
    private AddressBean address_info;

    /**
     * Returns the delivery address object, null if none was parsed.
     */
    public AddressBean getAddressInfo() {
        return address_info;
    }

    public double getGoodsAmount() {
        return goods_amount;
    }

    public String getId() {
        return id;
    }

    public String getMainOrderId() {
        return main_order_id;
    }

    /**
     * Returns the goods list as held, possibly null.
     */
    public List<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public double getOrderAmount() {
        return order_amount;
    }

    public String getOrderSn() {
        return order_sn;
    }

    /**
     * Raw status code; mapping codes to labels is left to callers.
     */
    public int getOrderStatus() {
        return order_status;
    }

    public String getPayName() {
        return pay_name;
    }

    public ShopInfo getShipInfo() {
        return ship_info;
    }

    public double getShippingFee() {
        return shipping_fee;
    }

    /**
     * Lets the list place this order under another view type.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Region ids have no getter in this class.
     */
    private String province_id;
    private String city_id;
    private String county_id;
    private String country_id;

}
