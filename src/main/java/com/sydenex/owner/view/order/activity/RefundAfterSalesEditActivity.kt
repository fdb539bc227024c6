/*
 * Lets the user pick a refund reason for after-sales service. onCreate requests the reason list
 * once, as non-cancelable, and a click on the reason field goes to RefundEditReloadClick. A
 * successful response with a non-null list builds an OptionsPickerView from that list and shows
 * it. The list and the picker are kept in public fields. Selection, the custom layout and view
 * binding are handled by RefundReasonPickListener2 and RefundDialogViewBinder, both given this
 * activity.
 */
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
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.order.model.RefundReason
import com.sydenex.view.base.activity.ToolbarActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 活动: 编辑售后服务页面
 */
class RefundAfterSalesEditActivity : ToolbarActivity() {
    /**
     * Starts as an empty list and is replaced by each list passed to showReasonPicker.
     */
    @JvmField var reasonList: List<RefundReason> = mutableListOf()
    @JvmField var reasonPicker: OptionsPickerView<RefundReason>? = null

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
    fun loadRefundReasons(cancelable: Boolean) {
        // The request body is built from an empty RequestParam. The cancelable flag is passed on
        // to ApiSubscriber together with the context.
        val param = RequestParam()
        // Network work runs on the IO scheduler and results arrive on the main thread. autoDispose
        // ties the subscription to this activity's lifecycle.
        ApiClient.feedbackService.getRefundReason(param.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<HttpResponse<List<RefundReason>>>(context, cancelable) {
                override fun onData(data: HttpResponse<List<RefundReason>>) {
                    // A response that fails StringUtils.isSuccess or carries null data is dropped
                    // with no message; only errors reach the toast below.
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
    fun showReasonPicker(list: List<RefundReason>) {
        // Storing the list first keeps reasonList in step with the entries the picker is about to
        // show.
        this.reasonList = list
        val decorView = window.decorView

        // 回调
        val listener = RefundReasonPickListener2(this)

        // 构建选择器
        val options = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
        options.context = this
        options.optionsSelectListener = listener
        options.textContentTitle = "退款原因"
        options.dividerColor = Color.BLACK
        options.textColorCenter = Color.BLACK
        options.textSizeContent = 20
        val viewBinder = RefundDialogViewBinder(this)
        options.layoutRes = R.layout.pickerview_custom_options
        options.customListener = viewBinder
        // The picker is attached to the window's decor view, which is cast to FrameLayout here.
        options.decorView = decorView as FrameLayout
        // Each call builds a new picker and replaces the stored reference. Passing two nulls to
        // setPicker gives a single column of reasons.
        this.reasonPicker = OptionsPickerView<RefundReason>(options).apply {
            setPicker(list, null, null)
        }
        this.reasonPicker?.show()
    }
}
