/*
 * Shows a share dialog and sends one fixed drawable image to WeChat through the Tencent open SDK.
 * Callers start from newBuilder, fill title, content and web URL on ShareDialogBuilder, and call
 * show; createArguments packs the three values under SHARE_* keys that onCreate reads back.
 * onCreate must run before sharing, because it creates the WeixinApiHelper that shareImageToWeixin
 * depends on. Until then, a share call does nothing. onViewCreated gives this dialog to the close
 * and two share listeners, which call back into it.
 */
package com.sydenex.owner.view.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.IntRange
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.sydenex.owner.R
import com.sydenex.owner.wxapi.WeixinApiHelper
import com.sydenex.view.dialog.BottomDialogFragment

import app.ui.permission.view.share.CloseClickListener
import app.ui.permission.view.share.WechatFriendClickListener
import app.ui.permission.view.share.WechatMomentsClickListener

import app.ui.dialog.DialogBuilder

import java.io.ByteArrayOutputStream

/**
 *  App分享弹框
 */
class AppShareDialog : BottomDialogFragment() {

    companion object {

        /**
         * The context must be a FragmentActivity, or the cast throws ClassCastException; the
         * builder is bound to that activity's support fragment manager.
         */
        fun newBuilder(context: Context): ShareDialogBuilder {
            return ShareDialogBuilder(
                context,
                (context as FragmentActivity).supportFragmentManager,
                AppShareDialog::class.java
            )
        }

    }


    /**
     *  微信分享工具
     */
    private var weixinHelper: WeixinApiHelper? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key falls back to an empty string when it is absent from the arguments.
        val arguments = bundle
        val title: String = arguments.getString("SHARE_TITLE", "")
        val content: String = arguments.getString("SHARE_CONTENT", "")
        val webUrl: String = arguments.getString("SHARE_WEB_URL", "")
        weixinHelper = WeixinApiHelper(mContext, this)
        // The helper is registered on this fragment's lifecycle, so it follows the dialog's
        // lifecycle events.
        lifecycle.addObserver(weixinHelper!!)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_app_share, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe calls mean that a view id missing from the layout leaves that button without a
        // listener instead of crashing.
        this.view?.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener(CloseClickListener(this))
        this.view?.findViewById<LinearLayout>(R.id.llShareWechatFriend)?.setOnClickListener(WechatFriendClickListener(this))
        this.view?.findViewById<LinearLayout>(R.id.llShareWechatMoments)?.setOnClickListener(WechatMomentsClickListener(this))
    }


    /**
     *  分享图片到微信
     */
    fun shareImageToWeixin(@IntRange(from = 0L) scene: Int) {
        // weixinHelper is null before onCreate, so the share is silently skipped then.
        weixinHelper?.let { helper ->
            if (!helper.isWXAppInstalled) {
                // Without WeChat installed, nothing is decoded or sent.
                return
            }
            val bitmap = BitmapFactory.decodeResource(helper.context.resources, R.drawable.img_share_bg)
            if (helper.isWXAppInstalled) {
                val imgObj = WXImageObject(bitmap)
                val msg = WXMediaMessage()
                msg.mediaObject = imgObj
                // 设置缩略图
                val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
                // The full-size bitmap is recycled only after both the image object and the
                // thumbnail have been built from it.
                bitmap.recycle()
                msg.thumbData = thumbBmp?.let { bmp ->
                    val output = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
                    // The thumbnail is recycled once its bytes are in the stream, since only
                    // thumbData is kept.
                    bmp.recycle()
                    val result = output.toByteArray()
                    try {
                        output.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    result
                }
                // 构造一个Req
                val req = SendMessageToWX.Req()
                // The id is "img" followed by the current epoch milliseconds, so two shares in the
                // same millisecond get the same transaction.
                req.transaction = "img" + System.currentTimeMillis() // transaction字段用于唯一标识一个请求
                req.message = msg
                // The scene comes straight from the caller; the annotation only rejects negatives.
                req.scene = scene
                helper.wxApi.sendReq(req)
            }
        }
    }


    /**
     * All three fields default to empty strings, so any setter left uncalled still puts an empty
     * value into the arguments.
     */
    class ShareDialogBuilder(
            context: Context,
            fragmentManager: FragmentManager,
            clazz: Class<*>
    ) : DialogBuilder(context, fragmentManager, clazz) {

        var title: String = ""
        var content: String = ""
        var webUrl: String = ""

        fun setTitle(value: String): ShareDialogBuilder {
            this.title = value
            return this
        }

        fun setContent(value: String): ShareDialogBuilder {
            this.content = value
            return this
        }

        fun setWebUrl(value: String): ShareDialogBuilder {
            this.webUrl = value
            return this
        }

        /**
         * These keys must match the ones read in onCreate, or the dialog sees only the empty
         * defaults.
         */
        override fun createArguments(): Bundle {
            return Bundle().apply {
                putString("SHARE_TITLE", title)
                putString("SHARE_CONTENT", content)
                putString("SHARE_WEB_URL", webUrl)
            }
        }

        override fun show(fragment: DialogFragment): DialogFragment {
            // The cast requires the fragment created from clazz to be an AppShareDialog, as
            // newBuilder arranges.
            return (fragment as AppShareDialog).apply {
                show(this@ShareDialogBuilder.fragmentManager, "simple_dialog")
            }
        }

    }


}
