/*
 * Holds a refund view of an order as public fields that callers read directly. Amounts and
 * statuses are strings, the goods lines reuse OrderGoodsBean, and refund_info carries the reason,
 * description and refund status of the request.
 */
package com.sydenex.owner.view.order.model;

import java.util.List;

public class RefundDetail {
    public String id;
    public String user_id;
    public String order_sn;
    public String shipping_fee;
    public String goods_amount;
    public String add_time;
    public String pay_name;
    public String order_amount;
    public String order_status;
    public String refund_amount;
    public String refund_status;
    public List<OrderGoodsBean> orderGoods;
    /**
     * Nested refund record, null when absent from the data.
     */
    public RefundInfoBean refund_info;

    public static class RefundInfoBean {
        public String desc;
        public String order_sn;
        public String refund_amount;
        public String refund_status;
        public String reason_id;
        public String reason_val;
        public String add_time;
    }
}
