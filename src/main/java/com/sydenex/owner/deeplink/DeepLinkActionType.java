/*
 * Maps the numeric action type of a deep link to one of twenty enum constants, each holding its
 * own code in position. The codes run from 1 to 20 and each appears once. A string code is first
 * converted by StringUtils.parseInt and then matched by the int overload, which scans values() in
 * order.
 */
package com.sydenex.owner.deeplink;

import app.util.StringUtils;

/**
 * deepLink 行为分类
 */

public enum DeepLinkActionType {

    /**
     * 首页tab
     */
    HOME(1),

    /**
     * 分類列表
     */
    CATEGORY(2),

    /**
     * 商品详情
     */
    PRODUCT_DETAIL(3),


    /**
     * 设计师个人主页
     */
    DESIGNER_HOME(4),

    /**
     * 设计师作品详情
     */
    DESIGNER_WORKS_DETAIL(5),

    /**
     * 住宅详情
     */
    HOUSE_DETAIL(6),

    /**
     * 住宅验房详情
     */
    HOUSE_CHECK_DETAIL(7),

    /**
     * 预算详情
     */
    BUDGET_DETAIL(8),

    /**
     * 安心房详情
     */
    MY_LOVE_HOME_DETAIL(9),

    /**
     * html5页面
     */
    HTML5(10),

    /**
     * 搜索结果页
     */
    SEARCH_RESULT(11),

    /**
     * 订单列表页
     */
    ORDER_LIST(12),

    /**
     * 订单详情页
     */
    ORDER_DETAIL(13),

    /**
     * 购物车详情页
     */
    CART(14),

    /**
     * 收藏列表页
     */
    COLLECTION(15),
    /**
     * 关注列表页
     */
    FOLLOWS(16),

    /**
     * 找设计页
     */
    FIND_DESIGNER(17),

    /**
     * 案例页
     */
    EXAMPLE_OF_CASE(18),
    /**
     * 装修体验
     */
    EXPERIENCE(19),
    /**
     * 小广告配置
     */
    SMALL_ADV(20),;


    /**
     * Numeric code matched against incoming type values, not the ordinal; for example HOME has
     * position 1 while its ordinal is 0.
     */
    private final int position;

    DeepLinkActionType(int position) {
        this.position = position;
    }

    /**
     * 行为分类
     *
     * @param typeStr type
     * @return 返回分类
     */
    public static DeepLinkActionType processActionType(String typeStr) {
        int type = StringUtils.parseInt(typeStr);
        return processActionType(type);
    }

    public int getPosition() {
        return position;
    }

    public static DeepLinkActionType processActionType(int position) {

        // Returns the first constant whose position equals the argument, so 9 yields
        // MY_LOVE_HOME_DETAIL, while 0, 21 or any negative code falls through the loop and yields
        // null, which callers must handle.
        DeepLinkActionType[] values = DeepLinkActionType.values();
        for (DeepLinkActionType actionType : values) {
            if (position == actionType.getPosition()) {
                return actionType;
            }
        }
        return null;
    }
}
