/*
 * Lets the user write a review for a single order. onCreate reads the order id and a service-order
 * flag from the intent bundle. The publish button is hooked to OrderReviewSubmitClickListener and
 * the text box to ReviewTextCallback, and both receive this activity, which they can read those
 * fields from. Back closes the screen at once when the trimmed text is empty and asks for
 * confirmation otherwise.
 */
package com.sydenex.owner.view.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity
import com.sydenex.view.dialog.PromptDialog
import app.order.callback.OrderReviewSubmitClickListener
import app.order.callback.ReviewTextCallback
import app.util.StringUtils

class OrderWriteReviewActivity : ToolbarActivity() {
    @JvmField var orderId = ""
    @JvmField var isServiceOrder = false
    override fun getContentLayoutRes(): Int = R.layout.activity_order_write_review

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle( "评论")
        // An empty id and false are used when the extras are absent, for example when the screen
        // is not opened through start.
        orderId = intentBundle.getString("ORDER_ID", "")
        isServiceOrder = intentBundle.getBoolean("is_service_order", false)
        findViewById<Button>(R.id.btnPublish)?.setOnClickListener(OrderReviewSubmitClickListener(this))
        StringUtils.addTextWatcher(
            findViewById<EditText>(R.id.etWriteReview),
            ReviewTextCallback(this)
        )
    }

    /**
     * With null or empty trimmed text there is nothing to lose, so normal back handling runs.
     * Otherwise a prompt is built: its confirm button finishes the activity, and its cancel button
     * only calls the negative-click helper, which leaves the screen open.
     */
    override fun handleBackPress() {
        val descriptionEt: EditText = findViewById(R.id.etWriteReview)
        val publishContent = StringUtils.trimmedText(this, descriptionEt)
        if (publishContent == null || publishContent.isEmpty()) {
            super.handleBackPress()
        } else {
            val promptBuilder = PromptDialog.createBuilder(this)
            promptBuilder.title = "你确定退出评价吗？"
            val builder = promptBuilder as PromptDialog.Builder
            builder.setClickListener(object : PromptDialog.PromptDialogClickListener {
                override fun onCancelClick(view: View): Boolean {
                    StringUtils.onPromptNegativeClick(this, view)
                    return false
                }

                override fun onConfirmClick(view: View): Boolean {
                    finish()
                    StringUtils.onPromptPositiveClick(this, view)
                    return false
                }
            })
            builder.build()
        }
    }

    companion object {
        @Suppress("unused")
        fun start(context: Context, orderId: String, isServiceOrder: Boolean) {
            val intent = Intent(context, OrderWriteReviewActivity::class.java)
            intent.putExtra("ORDER_ID", orderId)
            intent.putExtra("is_service_order", isServiceOrder)
            context.startActivity(intent)
        }
    }
}
