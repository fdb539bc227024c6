/*
 * Declares the Retrofit POST endpoints for orders and the construction-site records tied to them:
 * listing, detail, cancel and delete, confirming receipt, refunds, checkout and payment, clock-in
 * lists with likes and comments, spending, live feeds, site filters, drawings and service orders.
 * Every method takes a caller-built RequestBody and returns a Flowable of HttpResponse. Most paths
 * sit under order/, but the like and comment calls post under clock-in-records/. State-changing
 * calls such as delete, cancel, refund, review and service status change yield a String payload,
 * while likeClockIn and replyComment yield Any.
 */
package app.net.client.service

import com.sydenex.model.CommonResult
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.account.model.MyLoveHome
import com.sydenex.owner.view.order.model.CheckoutInfo
import com.sydenex.owner.view.order.model.CommonOrderModel
import com.sydenex.owner.view.order.model.OrderDesignDrawingModel
import com.sydenex.owner.view.order.model.OrderDetailModel
import com.sydenex.owner.view.order.model.OrderGuaranteeDrawingModel
import com.sydenex.owner.view.order.model.OrderPayDone
import com.sydenex.owner.view.order.model.RefundDetail
import com.sydenex.owner.view.order.model.RefundReason
import com.sydenex.owner.view.order.model.SignInCostModel
import com.sydenex.owner.view.order.model.SignInDetailModel
import com.sydenex.owner.view.order.model.SignInListModel
import com.sydenex.owner.view.order.model.SiteFilterModel
import com.sydenex.owner.view.order.model.SiteLiveModel
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * toPay and createOrder both decode their payload as a String-to-String map. getOrderList and
 * getServiceList share the CommonResult of OrderDetailModel shape. The construction and design
 * drawing calls both parse lists of OrderDesignDrawingModel, while the warranty call uses
 * OrderGuaranteeDrawingModel. getOrderComment uses the nested SignInListModel.Comments type as its
 * item.
 */
interface OrderApi {

    /**
     * 获取订单列表
     */
    @POST("order/list")
    fun getOrderList(@Body body: RequestBody): Flowable<HttpResponse<CommonResult<OrderDetailModel>>>

    /**
     * 获取普通订单
     */
    @POST("order/get-common-order")
    fun getCommonOrder(@Body body: RequestBody): Flowable<HttpResponse<CommonOrderModel>>

    /**
     * 删除订单
     */
    @POST("order/delete")
    fun deleteOrder(@Body body: RequestBody): Flowable<HttpResponse<String>>

    /**
     * 获取订单详情
     */
    @POST("order/detail")
    fun getOrderDetail(@Body body: RequestBody): Flowable<HttpResponse<OrderDetailModel>>

    /**
     * 获取施工工地评论
     */
    @POST("order/get-comment")
    fun getOrderComment(@Body body: RequestBody): Flowable<HttpResponse<CommonResult<SignInListModel.Comments>>>

    /**
     * 确认收货
     */
    @POST("order/confirm-receive")
    fun confirmReceive(@Body body: RequestBody): Flowable<HttpResponse<String>>

    /**
     * 取消订单
     */
    @POST("order/cancel")
    fun cancelOrder(@Body body: RequestBody): Flowable<HttpResponse<String>>

    /**
     * 获取退款原因
     */
    @POST("order/refund-reason")
    fun getRefundReason(@Body body: RequestBody): Flowable<HttpResponse<List<RefundReason>>>

    /**
     * 申请退款
     */
    @POST("order/refund")
    fun refundOrder(@Body body: RequestBody): Flowable<HttpResponse<String>>

    /**
     * 取消退款申请
     */
    @POST("order/cancel-refund")
    fun cancelRefund(@Body body: RequestBody): Flowable<HttpResponse<String>>

    /**
     * 退款详情
     */
    @POST("order/refund-detail")
    fun getRefundDetail(@Body body: RequestBody): Flowable<HttpResponse<RefundDetail>>

    /**
     * 去支付
     */
    @POST("order/topay")
    fun toPay(@Body body: RequestBody): Flowable<HttpResponse<Map<String, String>>>

    /**
     * 确认订单
     */
    @POST("order/confirm")
    fun confirmOrder(@Body body: RequestBody): Flowable<HttpResponse<CheckoutInfo>>

    /**
     * 支付完成后回调
     */
    @POST("order/pay-done")
    fun getPayDone(@Body body: RequestBody): Flowable<HttpResponse<OrderPayDone>>

    /**
     * 签到列表
     */
    @POST("order/get-clock-in-list")
    fun getClockInList(@Body body: RequestBody): Flowable<HttpResponse<CommonResult<SignInListModel>>>

    /**
     * 创建订单
     */
    @POST("order/create")
    fun createOrder(@Body body: RequestBody): Flowable<HttpResponse<Map<String, String>>>

    /**
     * 用户点赞
     */
    @POST("clock-in-records/user-like")
    fun likeClockIn(@Body body: RequestBody): Flowable<HttpResponse<Any>>

    /**
     * 写评论
     */
    @POST("order/write-review")
    fun writeReview(@Body body: RequestBody): Flowable<HttpResponse<String>>

    /**
     * 用户评论
     */
    @POST("clock-in-records/user-comment")
    fun replyComment(@Body body: RequestBody): Flowable<HttpResponse<Any>>

    /**
     * 施工成本列表
     */
    @POST("order/get-order-spend")
    fun getOrderSpend(@Body body: RequestBody): Flowable<HttpResponse<List<SignInCostModel>>>

    /**
     * 现场直播列表
     */
    @POST("order/get-site-live")
    fun getSiteLive(@Body body: RequestBody): Flowable<HttpResponse<CommonResult<SiteLiveModel>>>

    /**
     * 签到详情
     */
    @POST("order/get-site-detail")
    fun getSiteDetail(@Body body: RequestBody): Flowable<HttpResponse<SignInDetailModel>>

    /**
     * 筛选工地
     */
    @POST("order/get-site-filter")
    fun getSiteFilter(@Body body: RequestBody): Flowable<HttpResponse<SiteFilterModel>>

    /**
     * 我喜欢的家
     */
    @POST("order/get-my-home")
    fun getMyHome(@Body body: RequestBody): Flowable<HttpResponse<List<MyLoveHome>>>

    /**
     * 查看保障图纸
     */
    @POST("order/get-drawing-warranty")
    fun getDrawingWarranty(@Body body: RequestBody): Flowable<HttpResponse<List<OrderGuaranteeDrawingModel>>>

    /**
     * 查看施工图纸
     */
    @POST("order/get-drawing-construction")
    fun getDrawingConstruction(@Body body: RequestBody): Flowable<HttpResponse<List<OrderDesignDrawingModel>>>

    /**
     * 查看设计图纸
     */
    @POST("order/get-drawing-design")
    fun getDrawingDesign(@Body body: RequestBody): Flowable<HttpResponse<List<OrderDesignDrawingModel>>>

    /**
     * 服务列表
     */
    @POST("order/service-list")
    fun getServiceList(@Body body: RequestBody): Flowable<HttpResponse<CommonResult<OrderDetailModel>>>

    /**
     * 服务状态改变
     */
    @POST("order/service-order-status-change")
    fun changeServiceStatus(@Body body: RequestBody): Flowable<HttpResponse<String>>
}
