/*
 * Collects an after-sales refund request for one order, whose id arrives as the "ORDER_ID" extra.
 * Refund reasons are fetched from the server when the screen is created and can be shown in an
 * options picker. Proof photos are added through ImagePicker, whose listener appends a thumbnail
 * to the llCertificates row and then calls updateSubmitState. Results from the photo flows come
 * back through onActivityResult, which hands each image to photoHelper. Leaving after any input
 * has been entered asks for confirmation first.
 */
package com.sydenex.owner.view.order.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.order.model.RefundReason
import com.sydenex.view.base.activity.ToolbarActivity
import com.sydenex.view.dialog.PromptDialog
import com.sydenex.view.widget.circleview.RoundImageView
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.ui.permission.ImagePicker
import app.net.client.ApiClient
import app.order.callback.ApplyRefundFinishCallback
import app.order.callback.ApplyRefundListMapper
import app.order.callback.ApplyRefundPermissionClickListener
import app.order.callback.ApplyRefundSubmitClickListener
import app.order.callback.RefundReasonPickListener
import app.order.callback.RefundReasonViewBinder
import app.order.callback.RefundSubmitClickListener
import app.common.util.addTextFinishedListener
import app.core.util.dpToPxFromSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class ApplyRefundAfterSalesActivity : ToolbarActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, orderId: String) {
            // The extra key must match the one read in onCreate; a missing extra becomes an empty
            // order id there.
            val starter = Intent(context, ApplyRefundAfterSalesActivity::class.java)
            starter.putExtra("ORDER_ID", orderId)
            context.startActivity(starter)
        }
    }


    /**订单ID**/
    @JvmField var orderId: String = ""

    /**退款原因列表**/
    @JvmField var refundReasons: List<RefundReason> = ArrayList()

    /**已选择的退款原因*/
    @JvmField var selectedReason: RefundReason? = null

    /**退款原因选择 */
    @JvmField var optionPicker: OptionsPickerView<RefundReason>? = null

    /**图片选择 */
    @JvmField val photoHelper: ImagePicker = ImagePicker(this,
        listener = { photoFile ->
            val count = findViewById<LinearLayout>(R.id.llCertificates).childCount
            if (!certificatesFull) {
                // The file is recorded before its thumbnail is built, so certificateFiles and the
                // thumbnails in the row grow together, one to one.
                certificateFiles.add(photoFile)

                // Each thumbnail is an 80dp square with a 12dp end gap before the next item;
                // CENTER_INSIDE with a zero radius keeps the whole photo visible with square
                // corners.
                val squareSize = dpToPxFromSource(80f)
                val parent = findViewById<LinearLayout>(R.id.llCertificates)
                val itemViews = LayoutInflater.from(parent.context).inflate(R.layout.item_add_image, parent, false)
                val riv = itemViews.findViewById<RoundImageView>(R.id.image_view)
                val layoutParams = itemViews.layoutParams as ViewGroup.MarginLayoutParams
                val rightMargin = dpToPxFromSource(12f)
                riv.scaleType = ImageView.ScaleType.CENTER_INSIDE
                layoutParams.width = squareSize
                layoutParams.height = squareSize
                layoutParams.marginEnd = rightMargin
                riv.setRadius(0f)
                riv.displayImage(photoFile, squareSize, squareSize)
                // count was read before this insertion, so index count - 1 puts the new thumbnail
                // just ahead of the last child, and that child then sits at index count. Example:
                // a row holding only the add button has count 1, so the photo goes to index 0 and
                // the button moves to index 1.
                findViewById<LinearLayout>(R.id.llCertificates)?.addView(itemViews, count - 1)
                // the add button is the last child; drop it once the image limit is reached
                if (count >= 3) {
                    certificatesFull = true
                    // This removes the child now at index count, which is the trailing add button,
                    // and certificatesFull makes the listener ignore later photos. If the row
                    // starts with just the add button, this happens on the third photo, when count
                    // is 3.
                    findViewById<LinearLayout>(R.id.llCertificates)?.removeViewAt(count)
                }
                // Re-checked after each accepted photo because at least one certificate is
                // required before submission.
                updateSubmitState()
            }
        })

    /**
     * Set once the add button is removed and never cleared anywhere in this class.
     */
    private var certificatesFull = false

    /**
     * Enables submit only when user name, refund reason, problem description and phone number each
     * have content and certificateFiles is not empty.
     */
    fun updateSubmitState() {
        findViewById<Button>(R.id.btnSubmit)?.isEnabled =
            findViewById<EditText>(R.id.etUserName).getContent().isNotNullOrEmpty()
                    && findViewById<EditText>(R.id.etRefundReason).getContent().isNotNullOrEmpty()
                    && findViewById<EditText>(R.id.etProblemDescription).getContent().isNotNullOrEmpty()
                    && findViewById<EditText>(R.id.etPhoneNumber).getContent().isNotNullOrEmpty()
                    && certificateFiles.isNotEmpty()
    }

    /**申请凭证图片列表 */
    @JvmField val certificateFiles = ArrayList<File>()


    /**
     * Supplies the body layout to ToolbarActivity; every id looked up in this class must exist in
     * it.
     */
    override fun getContentLayoutRes(): Int = R.layout.activity_apply_after_sales

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("退款/售后")
        // orEmpty turns a missing extra into an empty id rather than null.
        orderId = intentBundle.getString("ORDER_ID").orEmpty()

        // Prefetches the reasons with the picker flag off, so the list is already loaded before
        // the reason field is tapped.
        loadRefundReasons(false)

        /**退款原因选项*/
        findViewById<EditText>(R.id.etRefundReason)?.setOnClickListener(ApplyRefundSubmitClickListener(this))
        /**提交*/
        findViewById<Button>(R.id.btnSubmit)?.setOnClickListener(RefundSubmitClickListener(this))

        //添加申请凭证图片
        findViewById<ImageView>(R.id.ivAddImage)?.setOnClickListener(ApplyRefundPermissionClickListener(this))

        //各个输入框输入内容变化监听
        findViewById<EditText>(R.id.etRefundReason).addTextFinishedListener(ApplyRefundFinishCallback(this))
        findViewById<EditText>(R.id.etUserName).addTextFinishedListener(ApplyRefundFinishCallback(this))
        findViewById<EditText>(R.id.etProblemDescription).addTextFinishedListener(ApplyRefundFinishCallback(this))
        findViewById<EditText>(R.id.etPhoneNumber).addTextFinishedListener(ApplyRefundFinishCallback(this))
    }

    /**
     * 加载退款原因列表
     */
    fun loadRefundReasons(showReasonPicker: Boolean) {
        // The request runs on the io scheduler, ApplyRefundListMapper turns the response into a
        // RefundReason list, and the result is delivered on the main thread. autoDispose ties the
        // subscription to this activity's lifecycle.
        ApiClient.getFeedbackService()
            .getRefundReason(RequestParam().createRequestBody())
            .map(ApplyRefundListMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<List<RefundReason>>(this, showReasonPicker) {
                override fun onData(t: List<RefundReason>) {
                    // The fetched list replaces the stored one even when no picker is shown, so a
                    // later showReasonPicker uses the latest reasons.
                    refundReasons = t
                    if (showReasonPicker) {
                        // The picker opens only for calls made with showReasonPicker true; the
                        // prefetch from onCreate never opens it.
                        showReasonPicker()
                    }
                }

                override fun onError(e: Throwable) {
                    // Error handling is left to ApiSubscriber. refundReasons keeps its previous
                    // value, which is empty if no load has succeeded.
                    super.onError(e)
                }
            })
    }

    /**显示退款原因选项*/
    fun showReasonPicker() {
        // The picker is attached to this window's decor view.
        val decorView = window.decorView
        val options = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
        options.context = this
        // Selection goes to RefundReasonPickListener, and item views are bound by
        // RefundReasonViewBinder using the picker_item layout; both are given this activity.
        options.optionsSelectListener = RefundReasonPickListener(this)
        options.textContentTitle = "退款原因"
        options.dividerColor = Color.parseColor("#DDDDDD")
        options.textColorCenter = Color.BLACK
        options.textSizeContent = 20
        options.layoutRes = R.layout.picker_item
        options.customListener = RefundReasonViewBinder(this)
        options.decorView = decorView as FrameLayout
        // A new picker is built on every call and replaces optionPicker. Only the first column is
        // filled, with the current refundReasons.
        optionPicker = OptionsPickerView<RefundReason>(options).apply {
            setPicker(refundReasons, null, null)
        }
        optionPicker?.show()
    }


    override fun handleBackPress() {
        val problemDesc = findViewById<EditText>(R.id.etProblemDescription).getContent()
        val phoneNumber = findViewById<EditText>(R.id.etPhoneNumber).getContent()
        val userName = findViewById<EditText>(R.id.etUserName).getContent()
        val refundReason = findViewById<EditText>(R.id.etRefundReason).getContent()

        // Normal back navigation happens only when every text field is empty and no photo has been
        // added; any input at all triggers the exit prompt.
        if (problemDesc.isNullOrEmpty() && phoneNumber.isNullOrEmpty() && userName.isNullOrEmpty()
            && refundReason.isNullOrEmpty() && certificateFiles.isNullOrEmpty()
        ) {
            super.handleBackPress()
        } else {
            PromptDialog.createBuilder(this).apply { message = "你确定退出售后申请吗？" }
                .setClickListener(object : PromptDialog.PromptDialogClickListener {
                    override fun onCancelClick(view: View): Boolean {
                        super.onCancelClick(view)
                        return false
                    }

                    override fun onConfirmClick(view: View?): Boolean {
                        // Confirm closes the activity directly, while cancel leaves the form as it
                        // is.
                        finish()
                        super.onConfirmClick(view)
                        return false
                    }
                }).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Code 111 takes its URI from the returned intent, whereas code 112 uses the
                // imageUri held by photoHelper.
                111 -> data?.data?.let { photoHelper.handleUri(it) }
                112 -> photoHelper.imageUri?.let { photoHelper.handleUri(it) }
                // Code 113 converts photoHelper.outputUri to a File and passes it straight to the
                // listener defined above, skipping handleUri. A null file or an exception adds
                // nothing and leaves the row unchanged.
                113 -> photoHelper.outputUri?.let {
                    try {
                        val photoFile = photoHelper.getFileFromUri(it)
                        if (photoFile != null) photoHelper.listener(photoFile)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
