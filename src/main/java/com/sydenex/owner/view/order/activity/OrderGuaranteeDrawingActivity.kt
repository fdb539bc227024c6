/*
 * Shows the warranty card entries for one order in a recycler-view screen. onCreate reads the
 * order id and a from-order flag from the intent. When the flag is set, onCreate adds a footer
 * with a service call button. It also gives the adapter a reference back to this activity.
 * fetchData posts the order id, passes a successful list to applyData, and shows a toast with the
 * server message or a fixed retry text on failure.
 */
package com.sydenex.owner.view.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.order.callback.ServicePhoneCallClick
import app.toast.AppToast
import app.util.StringUtils
import app.permission.PhotoHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.order.adapter.OrderGuaranteeDrawingAdapter
import com.sydenex.owner.view.order.model.OrderGuaranteeDrawingModel
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class OrderGuaranteeDrawingActivity : BaseRecyclerViewActivity() {
    var orderId: String? = null
    var fromOrder = false
    @JvmField val helper = PhotoHelper(this)

    companion object {
        // The extra keys "id" and "from_order" must match those read in onCreate.
        fun start(context: Context, id:String?, fromOrder:Boolean) {
            val intent = Intent(context, OrderGuaranteeDrawingActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("from_order", fromOrder)
            context.startActivity(intent)
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return OrderGuaranteeDrawingAdapter()
    }

    /**
     * Returns false at once; the list arrives later through applyData on the main thread.
     */
    override fun fetchData(): Boolean {
        val requestParam = RequestParam()
        requestParam.put("order_id", orderId)
        ApiClient.getOrderService().getDrawingWarranty(requestParam.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object: ApiSubscriber<HttpResponse<List<OrderGuaranteeDrawingModel>>>(context, true) {
                override fun onData(response: HttpResponse<List<OrderGuaranteeDrawingModel>>) {
                    if(StringUtils.isSuccess(response)){
                        applyData(response.data, false, true)
                    } else {
                        // Uses the server's message when present, otherwise the generic retry
                        // text.
                        AppToast.showMessage(this@OrderGuaranteeDrawingActivity, response.message ?: "请求失败,请重试!")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    AppToast.showMessage(this@OrderGuaranteeDrawingActivity, "请求失败,请重试!")
                }
            })
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("质保卡")

        // Null when the extra is absent, and then null is what goes into the request.
        orderId = intent.getStringExtra("id")
        fromOrder = intent.getBooleanExtra("from_order", false)

        // The footer with the call button appears only when the screen was opened from an order.
        if(fromOrder){
            val view = View.inflate(this, R.layout.layout_guarantee_footer, null)
            view.findViewById<TextView>(R.id.tv_user_online).setOnClickListener(
                ServicePhoneCallClick(this)
            )
            (adapter as BaseQuickAdapter<*, *>).addFooterView(view)
        }

        (adapter as OrderGuaranteeDrawingAdapter).activity = this
    }
}
