/*
 * Shows the failed-payment result for an order. The order id and order number are read from the
 * intent bundle and kept for the exits. The detail button and the done text get listeners that
 * receive this activity. Back opens OrderDetailActivity with both values and then finishes this
 * screen.
 */
package com.sydenex.owner.view.order.activity

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.sydenex.owner.R
import com.sydenex.view.base.activity.BaseActivity
import app.order.callback.PayFailureDetailClickListener
import app.order.callback.PayFailureRetryClickListener

class PayFailureActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_pay_failure

    @JvmField var orderId = ""
    @JvmField var orderSn = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intentBundle
        // Removing the navigation icon hides the toolbar's back arrow, but system back still goes
        // through handleBackPress.
        toolbar?.navigationIcon = null
        // Both default to an empty string when the extra is missing.
        orderId = bundle.getString("ORDER_ID", "")
        orderSn = bundle.getString("ORDER_SN", "")
        findViewById<ImageView>(R.id.ivPayStatus)?.setImageResource(R.mipmap.ic_pay_failure)
        updateTitle( "支付失败")
        findViewById<TextView>(R.id.tvPayStatus)?.text = "支付失败"
        findViewById<Button>(R.id.btnToOrderDetail)?.setOnClickListener(PayFailureDetailClickListener(this))
        findViewById<TextView>(R.id.tvDone)?.setOnClickListener(PayFailureRetryClickListener(this))
    }

    override fun handleBackPress() {
        // Uses the same bundle keys as onCreate, so the same id and number are passed on.
        launchActivity(
            OrderDetailActivity::class.java, Bundle().apply {
                putString("ORDER_ID", orderId)
                putString("ORDER_SN", orderSn)
            }
        )
        // Finishing here removes this screen from the back stack once the detail screen opens.
        finish()
    }

    companion object {
        const val NONE_CODE = 0
    }
}
