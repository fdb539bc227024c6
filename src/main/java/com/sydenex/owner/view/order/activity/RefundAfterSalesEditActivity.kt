package com.sydenex.owner.view.order.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.order.callback.RefundDialogViewBinder
import app.order.callback.RefundEditReloadClick
import app.order.callback.RefundReasonPickListener2
import app.toast.AppToast
import app.util.StringUtils
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.order.model.RefundReason
import com.sydenex.view.base.activity.ToolbarActivity
import f.b.a.b.a
import f.b.a.d.c
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 活动: 编辑售后服务页面
 */
class RefundAfterSalesEditActivity : ToolbarActivity() {
    private var refundReasons: List<RefundReason> = mutableListOf()
    private var reasonPicker: c<RefundReason>? = null

    override fun getContentLayoutRes(): Int = R.layout.activity_refund_after_sales_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateTitle("退款/售后")
        findViewById<EditText>(R.id.etRefundReason).setOnClickListener(RefundEditReloadClick(this))
        loadRefundReasons(false)
    }

    /**
     * 获取退款原因
     */
    private fun loadRefundReasons(cancelable: Boolean) {
        val param = RequestParam()
        ApiClient.feedbackService.getRefundReason(param.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<HttpResponse<List<RefundReason>>>(context, cancelable) {
                override fun onData(data: HttpResponse<List<RefundReason>>) {
                    if (StringUtils.isSuccess(data)) {
                        val reasons = data.data
                        if (null != reasons) {
                            showReasonPicker(reasons)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    AppToast.show(this@RefundAfterSalesEditActivity, "获取退款原因失败！")
                }
            })
    }

    /**
     * 展示退款 原因列表
     */
    private fun showReasonPicker(list: List<RefundReason>) {
        this.refundReasons = list
        val decorView = window.decorView

        // 回调
        val listener = RefundReasonPickListener2(this)

        // 构建选择器
        val options = a(1)
        options.e = this
        options.a = listener
        options.f = "退款原因"
        options.i = Color.BLACK
        options.h = Color.BLACK
        options.g = 20
        val viewBinder = RefundDialogViewBinder(this)
        options.c = R.layout.pickerview_custom_options
        options.b = viewBinder
        options.d = decorView as FrameLayout
        this.reasonPicker = c<RefundReason>(options).apply {
            f(list, null, null)
        }
        this.reasonPicker?.e()
    }
}
