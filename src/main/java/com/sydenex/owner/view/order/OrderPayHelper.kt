/*
 * Handles paying for an order and the cancel, confirm-receipt and delete actions. Each action
 * posts order_id on the io scheduler, handles the result on the main thread, and is auto-disposed
 * with owner. Its observer posts an EventBus event on success and shows a toast either way. For
 * payment, requestPayInfo fetches the payment parameters and pay sends them to WeChat or Alipay.
 * queryPayResult either reports a failure at once or fetches the payment details through
 * OrderPayCallback. showPayResult opens the success or failure screen and notifies payCallback.
 * The orderId and orderSn set by pay are what the result screens and queryPayResult later read.
 */
package com.sydenex.owner.view.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.mm.opensdk.modelpay.PayReq
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.alipay.AliPayApiHelper
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.model.AddressBean
import com.sydenex.owner.view.order.activity.PayFailureActivity
import com.sydenex.owner.view.order.activity.PaySuccessActivity
import com.sydenex.owner.view.order.model.OrderPayDone
import com.sydenex.owner.wxapi.WeixinApiHelper
import app.net.client.ApiClient
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.ui.order.AliPayResultListener
import app.ui.order.OrderPayCallback
import app.ui.order.OrderVerifyCallback
import app.ui.order.WeixinPayListener
import app.cart.count.CartCountCallback
import app.pay.AliPayRunnable
import app.log.Logger
import app.util.StringUtils
import app.toast.AppToast
import app.event.CancelOrderEvent
import app.event.ConfirmReceiptEvent
import app.event.DeleteOrderEvent
import app.event.PaidOrderEvent
import app.event.WeChatPayEvent
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/*
 * 订单支付及订单操作（取消、确认收货、删除）
 */
class OrderPayHelper @JvmOverloads constructor(
    private val activity: Activity,
    val owner: LifecycleOwner,
    private var orderId: String = "",
    private var orderSn: String = "",
    var addressInfo: AddressBean? = null,
    private val payCallback: PayCallback? = null,
    private var jumpToMyOrders: Boolean = true
) : LifecycleObserver {

    /**
     * Both payment helpers get this instance wrapped in their result listeners, so their outcomes
     * can reach back into this class.
     */
    private val weixinApiHelper = WeixinApiHelper(activity,owner, payListener = WeixinPayListener(this))
    private val aliPayApiHelper = AliPayApiHelper(activity,owner, 275, AliPayResultListener(this))

    val wxApi get() = weixinApiHelper.wxApi

    /**
     * Casting activity to FragmentActivity throws if it is a plain Activity. Registering both
     * helpers ties them to the activity's lifecycle events.
     */
    init {
        (activity as FragmentActivity).apply {
            lifecycle.addObserver(weixinApiHelper)
            lifecycle.addObserver(aliPayApiHelper)
        }
    }

    /**取消订单*/
    fun cancelOrder(orderId:String) {
        // Uses the orderId argument, not the stored field, and leaves the field unchanged. The
        // same applies to confirmReceipt and deleteOrder.
        ApiClient.getFeedbackService().cancelOrder(RequestParam().put("order_id",orderId).createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(owner))
            .subscribe(CancelOrderObserver(activity))
    }

    /**确认收货*/
    fun confirmReceipt(orderId:String) {
        ApiClient.getFeedbackService().confirmReceive(RequestParam().put("order_id",orderId).createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(owner))
            .subscribe(ConfirmReceiptObserver(activity))
    }

    /**删除订单*/
    fun deleteOrder(orderId:String) {
        ApiClient.getFeedbackService().deleteOrder(RequestParam().put("order_id",orderId).createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(owner))
            .subscribe(DeleteOrderObserver(activity))
    }

    /**服务订单验收*/
    fun requestOrderAction(orderId: String) {
        ApiClient.getFeedbackService().changeServiceStatus(RequestParam().put("order_id", orderId).createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(owner))
            .subscribe(OrderVerifyCallback(activity))
    }

    /**开始支付*/
    fun pay(data:Map<String,String>, payCode: String, orderId: String, orderSn: String) {
        // Empty arguments keep the earlier values. For example, requestPayInfo passes "" for
        // orderSn, so the sn given to the constructor survives.
        this.orderId = if (orderId.isNotEmpty()) orderId else this.orderId
        this.orderSn = if (orderSn.isNotEmpty()) orderSn else this.orderSn
        // This cart count refresh runs on every pay call, whatever the payment outcome. Unlike the
        // other requests, it is not tied to owner.
        ApiClient.getOrderService().getCartCount(RequestParam().createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartCountCallback(""))

        // Any payCode other than "weixinpay", including unknown ones, takes the Alipay branch.
        if("weixinpay" == payCode){
            if (weixinApiHelper.wxApi.isWXAppInstalled) {
                // The request code and paying flag are set on the helper before sendReq, so its
                // state describes this payment when the result arrives.
                weixinApiHelper.requestType = 276
                weixinApiHelper.isPaying = true
                val req = PayReq()
                // A key missing from data leaves the matching PayReq field null.
                req.appId = data["appid"]
                req.partnerId = data["partnerid"]
                req.prepayId = data["prepayid"]
                req.packageValue = data["package"]
                req.nonceStr = data["noncestr"]
                req.timeStamp = data["timestamp"]
                req.sign = data["sign"]
                val sendReq = weixinApiHelper.wxApi.sendReq(req)
                // A rejected send is reported through the listener with the same WeChatPayEvent as
                // the not-installed branch.
                if (!sendReq) {
                    weixinApiHelper.payListener?.onPayResult(WeChatPayEvent(-5))
                }
                Logger.d("toPayOrder>>>>>>result:$sendReq")
            } else {
                AppToast.showGlobalMessage("您还未安装微信客户端！")
                weixinApiHelper.payListener?.onPayResult(WeChatPayEvent(-5))
            }
        } else {
            // Alipay runs on a new plain thread, off the main thread. A missing "orderStr" is
            // passed on as null.
            Thread(AliPayRunnable(aliPayApiHelper, data["orderStr"])).start()
        }
    }

    /**请求支付*/
    fun requestPayInfo(orderId: String, payCode: String) {
        ApiClient.getFeedbackService().toPay(RequestParam().put("order_id",orderId).put("pay_code",payCode)
            .createRequestBody()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(owner))
            .subscribe(object : ApiSubscriber<HttpResponse<Map<String,String>>>(activity) {
                override fun onData(httpResponse: HttpResponse<Map<String,String>>) {
                    // Only a successful response with non-empty data reaches pay, with orderSn ""
                    // so the stored sn is kept. Every other case falls through to a toast with the
                    // server message or the default text.
                    if (StringUtils.isSuccess(httpResponse)) {
                        val data = httpResponse.data
                        if(!data.isNullOrEmpty()){
                            pay(data, payCode, orderId, "")
                            return
                        }
                    }
                    StringUtils.showToast(this,httpResponse.msg?:"支付失败！")
                }

                override fun onError(t: Throwable) {
                    // Runs the base error handling first, then shows the payment-failure toast.
                    super.onError(t)
                    StringUtils.showToast(this,"支付失败！")
                }
            })
    }

    /**显示支付结果信息*/
    fun showPayResult(isSuccess: Boolean, orderPayDone:OrderPayDone?) {
        if (isSuccess) {
            // PaidOrderEvent is posted before the success screen starts, so listeners hear of the
            // payment even if the screen never opens.
            EventBus.getDefault().post(PaidOrderEvent(true))
            val bundle = Bundle()
            bundle.putBoolean("JUMP_TO_MY_ORDERS",jumpToMyOrders)
            bundle.putString("ORDER_ID",orderId)
            bundle.putString("ORDER_SN",orderSn)
            // addressInfo and orderPayDone may be null. Both result screens receive the same order
            // id, sn, address and pay info keys.
            bundle.putParcelable("ADDRESS_INFO",addressInfo)
            bundle.putParcelable("PAY_RESULT_INFO",orderPayDone)
            val intent = Intent(activity, PaySuccessActivity::class.java)
                .putExtras(bundle)
            activity.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("ORDER_ID",orderId)
            bundle.putString("ORDER_SN",orderSn)
            bundle.putParcelable("ADDRESS_INFO",addressInfo)
            bundle.putParcelable("PAY_RESULT_INFO",orderPayDone)
            activity.startActivity(Intent(activity,PayFailureActivity::class.java)
                .putExtras(bundle)
            )
        }
        // Called after the result screen is started, for success and failure alike.
        payCallback?.onPayResult(isSuccess)
    }

    /**回调 -完成支付页*/
    interface PayCallback {
        /**
         * Receives the Boolean outcome through an Any? parameter.
         */
        fun onPayResult(isSuccess: Any?)
    }

    /**
     * Posts CancelOrderEvent only when StringUtils.isSuccess accepts the response. The toast
     * prefers the server's msg over the default text. ConfirmReceiptObserver and
     * DeleteOrderObserver follow the same pattern with their own events.
     */
    private class CancelOrderObserver(context: Activity) : ApiSubscriber<HttpResponse<String>>(context) {

        override fun onData(httpResponse: HttpResponse<String>) {
            if (StringUtils.isSuccess(httpResponse)) {
                EventBus.getDefault().post(CancelOrderEvent(true))
                StringUtils.showToast(this,httpResponse.msg?:"订单取消成功！")
            } else {
                StringUtils.showToast(this,httpResponse.msg?:"订单取消失败！")
            }
        }

        override fun onError(t: Throwable) {
            super.onError(t)
            StringUtils.showToast(this,"订单取消失败！")
        }
    }

    private class ConfirmReceiptObserver(context: Activity) : ApiSubscriber<HttpResponse<String>>(context) {

        override fun onData(httpResponse: HttpResponse<String>) {
            if (StringUtils.isSuccess(httpResponse)) {
                EventBus.getDefault().post(ConfirmReceiptEvent(true))
                StringUtils.showToast(this,httpResponse.msg?:"确认收货成功！")
            } else {
                StringUtils.showToast(this,httpResponse.msg?:"确认收货失败！")
            }
        }

        override fun onError(t: Throwable) {
            super.onError(t)
            StringUtils.showToast(this,"确认收货失败！")
        }
    }

    private class DeleteOrderObserver(context: Activity) : ApiSubscriber<HttpResponse<String>>(context) {

        override fun onData(httpResponse: HttpResponse<String>) {
            if (StringUtils.isSuccess(httpResponse)) {
                EventBus.getDefault().post(DeleteOrderEvent(true))
                StringUtils.showToast(this,httpResponse.msg?:"订单删除成功！")
            } else {
                StringUtils.showToast(this,httpResponse.msg?:"订单删除失败！")
            }
        }

        override fun onError(t: Throwable) {
            super.onError(t)
            StringUtils.showToast(this,"订单删除失败！")
        }
    }

    /**查询支付结果*/
    companion object {

        @JvmStatic
        fun queryPayResult(helper: OrderPayHelper,isSuccess:Boolean) {

            // A failed payment skips the network call and opens the failure screen with no payment
            // details.
            if (!isSuccess) {
                helper.showPayResult(false, null)
                return
            }

            // Reads the helper's stored orderId, which is the last non-empty id given to pay or
            // the constructor. The request is disposed with the helper's owner.
            ApiClient.getFeedbackService().getPayDone(RequestParam().put("order_id", helper.orderId)
                .createRequestBody()
            )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(LifecycleScopes.autoDispose(helper.owner))
                .subscribe(OrderPayCallback(helper, isSuccess, helper.activity))
        }
    }
}
