/*
 * Shows after-sales details for one order. start builds the intent carrying ORDER_ID, and onCreate
 * reads it back, sets the loading state and posts the id to getRefundDetail. RefundDetailCallback
 * receives the response together with this activity. The cancel button goes to RefundCancelClick,
 * and a CancelRefundEvent from the event bus closes the screen.
 */
package com.sydenex.owner.view.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import app.net.client.ApiClient
import app.network.LifecycleScopes
import app.order.callback.RefundCancelClick
import app.order.callback.RefundDetailCallback
import app.event.CancelRefundEvent
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.order.adapter.RefundDetailProductAdapter
import com.sydenex.view.base.activity.ToolbarActivity
import com.sydenex.view.widget.MultiStateView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 活動: 售後詳情頁面
 */
class RefundDetailActivity : ToolbarActivity() {
    /**
     * Created together with the activity, so it exists before any response arrives.
     */
    @JvmField val productAdapter = RefundDetailProductAdapter()
    @JvmField var orderId:String = ""

    override fun getContentLayoutRes(): Int
    {
        return R.layout.activity_refund_detail
    }

    /**
     * Turning the event bus on is what lets onCancelRefundEvent receive events.
     */
    override fun isEventBusEnabled(): Boolean = true

    /**
     * Runs on the main thread, so finish is called there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelRefundEvent(event: CancelRefundEvent) {
        // 取消退款
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        updateTitle("售后详情")

        // Defaults to an empty string when the activity is started without the ORDER_ID extra.
        this.orderId = intentBundle.getString("ORDER_ID", "")
        findViewById<MultiStateView>(R.id.multiStateView)?.setViewState(MultiStateView.VIEW_STATE_LOADING)

        findViewById<Button>(R.id.btnCancelRefund)?.setOnClickListener(RefundCancelClick(this))
        // 获取数据
        val param = RequestParam().apply {
            // The label is needed because inside apply, a plain this refers to the RequestParam.
            put("order_id", this@RefundDetailActivity.orderId)
        }
        ApiClient.feedbackService.getRefundDetail(param.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(RefundDetailCallback(this))
    }

    companion object {
        @JvmStatic
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, RefundDetailActivity::class.java).apply {
                // Uses the same ORDER_ID key that onCreate reads.
                putExtra("ORDER_ID", orderId)
            }
            context.startActivity(intent)
        }
    }
}
