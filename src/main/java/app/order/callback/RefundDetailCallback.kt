/*
 * Fills the refund detail screen from a RefundDetail reply. The state view switches to content
 * before the result is checked, and goes back to error when the reply is not a success or the
 * request fails. The parsed refund status picks the status icon, color, label and failure reason,
 * and decides whether the cancel-refund button shows. The reason, amount, refund number, creation
 * time and product list are set whatever the status is.
 */
package app.order.callback

import android.graphics.Color
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.decoration.SpacingItemDecoration
import app.core.ext.formatDate
import app.core.ext.isSuccess
import app.core.ext.parseRefundStatus
import app.core.ext.setTextResId
import app.core.ext.setVisible
import app.network.ApiSubscriber
import app.core.util.dpToPxFromSource
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.view.order.activity.RefundDetailActivity
import com.sydenex.owner.view.order.model.RefundDetail
import com.sydenex.view.widget.MultiStateView
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 退款详情回调
 */
class RefundDetailCallback constructor(
        val activity: RefundDetailActivity
) : ApiSubscriber<HttpResponse<RefundDetail>>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.findViewById<MultiStateView>(R.id.multiStateView)?.viewState = MultiStateView.VIEW_STATE_ERROR
    }

    override fun onData(response: HttpResponse<RefundDetail>) {
        activity.findViewById<MultiStateView>(R.id.multiStateView)?.viewState = MultiStateView.VIEW_STATE_CONTENT
        if (isSuccess(response)) {
            val refundDetail = response.data
            // Only the values 1, 2 and 3 are handled below. Any other value leaves the status
            // views as they are and hides the cancel button.
            val refundStatus = parseRefundStatus(activity, refundDetail?.refund_status)
            when (refundStatus) {
                2 -> {
                    setVisible(activity.findViewById<TextView>(R.id.tvRefundFailure), false)
                    setTextResId(activity.findViewById<TextView>(R.id.tvStatus), R.mipmap.ic_audit_success)
                    activity.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#09BB07"))
                    // Each status branch sets the icon, color and text on the same tvStatus view.
                    activity.findViewById<TextView>(R.id.tvStatus)?.text = "退款成功"
                }

                1 -> {
                    setVisible(activity.findViewById<TextView>(R.id.tvRefundFailure), false)
                    setTextResId(activity.findViewById<TextView>(R.id.tvStatus), R.mipmap.ic_wait_merchant)
                    activity.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#F5A623"))
                    activity.findViewById<TextView>(R.id.tvStatus)?.text = "等待商家处理"
                }

                // Only this branch shows tvRefundFailure, and it fills it with the same reason_val
                // text that tvRefundReason gets below.
                3 -> {
                    setVisible(activity.findViewById<TextView>(R.id.tvRefundFailure), true)
                    setTextResId(activity.findViewById<TextView>(R.id.tvStatus), R.mipmap.ic_audit_failure)
                    activity.findViewById<TextView>(R.id.tvRefundFailure).text = refundDetail?.refund_info?.reason_val
                    activity.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#FF5354"))
                    activity.findViewById<TextView>(R.id.tvStatus)?.text = "审核不通过"
                }
            }

            // 撤销
            setVisible(activity.findViewById<Button>(R.id.btnCancelRefund), refundStatus == 1)

            // 原因
            activity.findViewById<TextView>(R.id.tvRefundReason)?.text = refundDetail?.refund_info?.reason_val

            // 金额
            activity.findViewById<TextView>(R.id.tvRefundAmount)?.text = refundDetail?.refund_info?.refund_amount

            // 退款单号
            activity.findViewById<TextView>(R.id.tvRefundNumber)?.text = refundDetail?.refund_info?.order_sn

            // 订单创建时间
            activity.findViewById<TextView>(R.id.tvOrderCreateTime)?.text = refundDetail?.refund_info?.add_time.let { t ->
                if (t.isNullOrEmpty()) {
                    ""
                } else {
                    // This point is reached only for a non-empty add_time, because a null or empty
                    // one yields an empty label. A value that is not a whole number, such as
                    // "abc", leaves time at 0, so formatDate receives 0 instead of the reply
                    // failing.
                    var time: Long = 0
                    try {
                        time = t.toLong()
                    } catch (e: NumberFormatException) {
                    }
                    formatDate(time)
                }
            }

            // 商品列表
            activity.findViewById<RecyclerView>(R.id.rvProducts)?.layoutManager = LinearLayoutManager(activity)
            // The spacing is 12 dp converted to pixels for this activity.
            activity.findViewById<RecyclerView>(R.id.rvProducts)?.addItemDecoration(SpacingItemDecoration(dpToPxFromSource(activity, 12.0f)))
            // The activity-owned adapter receives orderGoods, which is null when the reply carries
            // no data, and is attached to the list only afterwards.
            activity.productAdapter.setNewInstance(refundDetail?.orderGoods)
            activity.findViewById<RecyclerView>(R.id.rvProducts).adapter = activity.productAdapter
        } else {
            // Overrides the content state that was set at the start of onData.
            activity.findViewById<MultiStateView>(R.id.multiStateView)?.viewState = MultiStateView.VIEW_STATE_ERROR
        }

    }
}
