/*
 * Shows the payment-success screen for an order. onCreate reads the order ids, a saved address and
 * the pay result from the launching intent's extras, then fills the receiver, phone and time
 * views, preferring pay-result fields over the address. Button clicks go to the two PaySuccess
 * listener classes, which receive this activity. On back, the screen can first open the order
 * list, depending on the JUMP_TO_MY_ORDERS extra.
 */
package com.sydenex.owner.view.order.activity

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.order.callback.PaySuccessDetailClickListener
import app.order.callback.PaySuccessRetryClickListener
import app.util.StringUtils
import com.sydenex.owner.R
import com.sydenex.owner.view.account.model.AddressBean
import com.sydenex.owner.view.order.model.OrderPayDone
import com.sydenex.view.base.activity.BaseActivity

/**
 * 活动: 支付成功界面
 */
class PaySuccessActivity : BaseActivity() {

    // 是否跳转到订单列表界面
    private var jumpToMyOrders = true
    /**
     * Public fields filled from the ORDER_ID and ORDER_SN extras; they stay empty strings when
     * those extras are absent.
     */
    @JvmField var orderId = ""
    @JvmField var orderSn = ""

    private var address: AddressBean? = null
    private var payResult:OrderPayDone? = null
    override fun getLayoutResId(): Int = R.layout.activity_pay_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intentBundle = this.intentBundle
        // Clearing the navigation icon leaves the toolbar with no up arrow on this screen.
        toolbar?.navigationIcon = null
        jumpToMyOrders = intentBundle.getBoolean("JUMP_TO_MY_ORDERS", true)
        orderId = intentBundle.getString("ORDER_ID", "")
        orderSn = intentBundle.getString("ORDER_SN", "")
        address = intentBundle.getParcelable("ADDRESS_INFO")
        payResult = intentBundle.getParcelable("PAY_RESULT_INFO")

        findViewById<ImageView>(R.id.ivPayStatus)?.setImageResource(R.mipmap.ic_pay_success)
        updateTitle("支付成功")
        // The pay result's receive_address wins when StringUtils.isNotEmpty accepts it. Otherwise
        // the five address parts are joined with no separator, and each null part becomes "". With
        // neither source present, the view shows an empty string.
        findViewById<TextView>(R.id.tvAddressInfo).text = if (StringUtils.isNotEmpty(this, payResult?.receive_address)) {
            payResult?.receive_address
        } else {
            "${address?.provinceName ?: ""}${address?.cityName ?: ""}${address?.countyName ?: ""}${address?.villageName ?: ""}${address?.houseNo ?: ""}"
        }
        findViewById<TextView>(R.id.tvConsignee).text = if (StringUtils.isNotEmpty(this, payResult?.full_name)) {
            payResult?.full_name
        } else {
            address?.fullName
        }
        findViewById<TextView>(R.id.tvPhoneNumber).text = if (StringUtils.isNotEmpty(this, payResult?.phone)) {
            payResult?.phone
        } else {
            address?.phone
        }
        // Shows the moment this screen opened, in seconds since the epoch, not a time taken from
        // the order.
        findViewById<TextView>(R.id.tvOrderTime).text = StringUtils.formatTime(System.currentTimeMillis() / 1000)
        findViewById<Button>(R.id.btnToOrderDetail)?.setOnClickListener(PaySuccessDetailClickListener(this))
        findViewById<TextView>(R.id.tvDone).setOnClickListener(PaySuccessRetryClickListener(this))
    }

    override fun handleBackPress() {
        // The extra defaults to true. OrderListActivity is launched before super.handleBackPress,
        // so it is started while this screen is still running.
        if (jumpToMyOrders) {
            // 跳转到订单列表界面
            launchActivity(OrderListActivity::class.java)
        }
        super.handleBackPress()
    }
}
