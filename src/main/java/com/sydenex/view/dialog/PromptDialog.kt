/*
 * Shows a centred prompt with a title, a message and two buttons. The builder collects labels,
 * colours and sizes, and createArguments writes them into the fragment's arguments Bundle.
 * onViewCreated reads them back to fill the views. The click listener is not in the Bundle: the
 * builder's show assigns it directly to the fragment instance, then shows it with the tag
 * simple_dialog. onCreateDialog builds the window before the view is inflated.
 */
package com.sydenex.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import android.widget.TextView
import com.sydenex.R
import app.util.hasText
import app.util.isNotEmpty
import app.core.ext.setVisible
import app.ui.dialog.DialogBuilder
import app.ui.dialog.PromptDialogCancelListener
import app.ui.dialog.PromptDialogOkListener

open class PromptDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_STYLE = 0

        @JvmStatic
        fun createBuilder(context: Context): PromptDialogBuilder {
            // supportFragmentManager is needed to show the fragment, so any other Context throws
            // IllegalArgumentException.
            if (context !is FragmentActivity) {
                throw IllegalArgumentException("Context must be extends FragmentActivity")
            }
            val fragmentManager = context.supportFragmentManager
            return Builder(context, fragmentManager, PromptDialog::class.java)
        }

        @JvmStatic
        fun builder(context: Context): Builder = createBuilder(context) as Builder
    }

    /** Returning true keeps the dialog open (see app.ui.dialog.PromptDialogClickListener). */
    interface PromptDialogClickListener : app.ui.dialog.PromptDialogClickListener

    /**
     * Only the instance that the builder's show received holds this listener, because the
     * arguments Bundle does not carry it.
     */
    @JvmField
    var clickListener: PromptDialogClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialogStyle() of 0 selects EightyFivePercentDialogStyle. A non-zero animationStyle()
        // is applied to the window. The window background becomes colour 0, which is fully
        // transparent.
        var dialogStyle = dialogStyle()
        if (dialogStyle == 0) {
            dialogStyle = R.style.EightyFivePercentDialogStyle
        }
        val dialog = Dialog(hostContext, dialogStyle)
        val window = dialog.window
        val animationStyle = animationStyle()
        window?.apply {
            if (animationStyle != 0) {
                setWindowAnimations(animationStyle)
            }
            setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_prompt_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = this.bundle
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        // Title and message default to empty, and their views are hidden when empty.
        val message = getArgument("TEXT_MESSAGE", "") as CharSequence
        val title = getArgument("TEXT_TITLE", "") as CharSequence
        val leftButtonText = getArgument("LEFT_BUTTON_TEXT", "取消") as CharSequence
        val rightButtonText = getArgument("RIGHT_BUTTON_TEXT", "确定") as CharSequence
        val textNegativeButton = getArgument("TEXT_NEGATIVE_BUTTON", "") as String
        val textPositiveButton = getArgument("TEXT_POSITIVE_BUTTON", "") as String
        val messageTextColor = arguments.getInt("MESSAGE_TEXT_COLOR", -1)
        // This key ends with a space, exactly as createArguments writes it. If only one side
        // changes, the size always reads as the default 0.
        val messageTextSize = arguments.getFloat("MESSAGE_TEXT_SIZE ", 0f)
        val titleTextColor = arguments.getInt("TITLE_TEXT_COLOR", -1)
        val titleTextSize = arguments.getFloat("TITLE_TEXT_SIZE", 0f)

        tvTitle.setVisible(title.isNotEmpty())
        tvTitle.text = title
        tvMessage.setVisible(message.isNotEmpty())
        tvMessage.text = message

        // The negative/positive button texts are used only when the left/right text fails hasText.
        // If both fail, the layout's own label stays.
        if (hasText(leftButtonText)) {
            tvCancel.text = leftButtonText
        } else if (hasText(textNegativeButton)) {
            tvCancel.text = textNegativeButton
        }

        if (hasText(rightButtonText)) {
            tvConfirm.text = rightButtonText
        } else if (hasText(textPositiveButton)) {
            tvConfirm.text = textPositiveButton
        }

        // -1 means no colour was set. A size is applied in pixels only when above 0, so the
        // builder's default -1 (written as -1f) leaves the layout size unchanged.
        if (messageTextColor != -1) {
            tvMessage.setTextColor(messageTextColor)
        }
        if (messageTextSize > 0) {
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize)
        }

        if (titleTextColor != -1) {
            tvTitle.setTextColor(titleTextColor)
        }

        if (titleTextSize > 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        }
        // Both listeners receive the fragment itself.
        tvCancel.setOnClickListener(PromptDialogCancelListener(this))
        tvConfirm.setOnClickListener(PromptDialogOkListener(this))
    }

    open class PromptDialogBuilder(
        context: Context,
        fragmentManager: FragmentManager,
        clazz: Class<*>
    ) : DialogBuilder(context, fragmentManager, clazz) {

        @JvmField
        var clickListener: PromptDialogClickListener? = null
        @JvmField
        var leftButtonText:CharSequence? = null
        @JvmField
        var rightButtonText:CharSequence? = null
        @JvmField
        var messageTextColor:Int = -1
        @JvmField
        var titleTextColor:Int = -1
        /**
         * Stored as an Int but written to the Bundle as a float. -1 leaves the layout size
         * unchanged.
         */
        @JvmField
        var titleTextSize:Int = -1
        @JvmField
        var messageTextSize:Int = -1
        @JvmField
        var titleText: CharSequence? = null
        @JvmField
        var messageText: CharSequence? = null

        override fun createArguments(): Bundle {
            val bundle = Bundle()
            // A non-null titleText or messageText overwrites the title or message given through
            // setTitle/setMessage. This method itself puts neither into the Bundle.
            if (titleText != null) title = titleText
            if (messageText != null) message = messageText
            bundle.putCharSequence("LEFT_BUTTON_TEXT", leftButtonText)
            bundle.putCharSequence("RIGHT_BUTTON_TEXT", rightButtonText)
            bundle.putFloat("MESSAGE_TEXT_SIZE ", messageTextSize.toFloat())
            bundle.putInt("MESSAGE_TEXT_COLOR", messageTextColor)
            bundle.putInt("TITLE_TEXT_COLOR", titleTextColor)
            bundle.putFloat("TITLE_TEXT_SIZE", titleTextSize.toFloat())
            return bundle
        }

        override fun show(fragment: DialogFragment): DialogFragment {
            // Throws ClassCastException if the builder was created for a class other than
            // PromptDialog or a subclass.
            fragment as PromptDialog
            fragment.clickListener = clickListener
            fragment.show(fragmentManager, "simple_dialog")
            return fragment
        }

        fun setClickListener(clickListener: PromptDialogClickListener): PromptDialogBuilder {
            this.clickListener = clickListener
            return this
        }

        fun setTitle(title: CharSequence?): PromptDialogBuilder {
            this.title = title
            return this
        }

        fun setMessage(message: CharSequence?): PromptDialogBuilder {
            this.message = message
            return this
        }

        /**
         * Same as setMessage.
         */
        fun setMessageText(message: CharSequence?): PromptDialogBuilder = setMessage(message)

        fun setLeftButtonText(text: CharSequence?): PromptDialogBuilder {
            this.leftButtonText = text
            return this
        }

        fun setRightButtonText(text: CharSequence?): PromptDialogBuilder {
            this.rightButtonText = text
            return this
        }
    }

    /**
     * The concrete type that createBuilder returns; it adds nothing to PromptDialogBuilder.
     */
    class Builder(context: Context, fragmentManager: FragmentManager, clazz: Class<*>) :
        PromptDialogBuilder(context, fragmentManager, clazz)
}
