/*
 * Adds a clear button to a Material text field. The button's drawable is read from the ctil_cancel
 * attribute at construction, and nothing else happens until a measure pass finds an attached edit
 * text. On that first pass a button is inflated from Material's end-icon layout into the input
 * frame, and a text watcher and a click listener are attached; both receive this layout. Each
 * later measure pass matches the button's visibility and checked state to whether the text is
 * non-empty. It also moves the button clear of the password toggle and widens the edit text's
 * right padding for the button.
 */
package com.sydenex.view.widget.compoundtext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.common.reflect.getFieldValue
import app.core.util.dpToPxFromSource
import app.common.view.widget.compound.ClearButtonClickListener
import app.quantity.select.textwatch.ClearButtonWatcher as ClearTextWatcher
import com.google.android.material.R as MaterialR
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.sydenex.R

class ClearTextInputLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.textInputStyle
) : TextInputLayout(context, attributeSet, defStyleAttr) {

    /**
     * Recomputed on every measure pass from the edit text's length; it decides the button's
     * visibility and checked state.
     */
    internal var hasText: Boolean = false

    /**
     * Read only on the measure pass that creates the button, so it must be set before that pass to
     * replace the default ClearTextWatcher.
     */
    private var textWatcher: TextWatcher? = null

    internal var clickListener: ClearClickListener? = null

    /**
     * Null when the attribute is absent; onMeasure then returns before any watcher, button or
     * padding work.
     */
    private var clearDrawable: Drawable? = null

    /**
     * Stays null when the lookup does not yield a FrameLayout; the button is still inflated but
     * never added to any parent.
     */
    private var inputFrame: FrameLayout? = null

    internal var clearButton: CheckableImageButton? = null

    /**
     * -1 means not captured yet. The first full measure pass stores the edit text's own right
     * padding here, so later passes do not build on the padding this class itself applies.
     */
    private var editPaddingRight: Int = -1

    companion object {

        const val DEFAULT_VALUE = 0
    }

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ClearTextInputLayout)
        if (typedArray.hasValue(R.styleable.ClearTextInputLayout_ctil_cancel)) {
            clearDrawable =
                typedArray.getDrawable(R.styleable.ClearTextInputLayout_ctil_cancel)
        }
        typedArray.recycle()

        // Looked up by name through getFieldValue; the result is kept only when it is a
        // FrameLayout.
        val frameObj = getFieldValue(this, "inputFrame")
        if (frameObj is FrameLayout) this.inputFrame = frameObj
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val editText = editText ?: return
        if (clearDrawable == null) return
        // onMeasure runs many times, so the watcher, inflation and addView are guarded to happen
        // exactly once.
        if (clearButton == null) {
            if (textWatcher != null) editText.addTextChangedListener(textWatcher)
            else editText.addTextChangedListener(ClearTextWatcher(editText, this))
            clearButton = LayoutInflater.from(context).inflate(MaterialR.layout.design_text_input_end_icon,
                inputFrame, false) as CheckableImageButton
            clearButton?.id = R.id.tv_clear_all //设置ID
            clearButton?.setImageDrawable(this.clearDrawable)
            inputFrame?.addView(clearButton)
            clearButton?.setOnClickListener(ClearButtonClickListener(this, editText))
        }
        if (isPasswordVisibilityToggleEnabled) {
            val endIconView = getFieldValue(this, "endIconView")
            val iconWidth = if (endIconView is CheckableImageButton) endIconView.width else DEFAULT_VALUE
            //自带的图标如果为隐藏状态,则设置默认图标宽度
            val marginEnd = if (iconWidth == 0) dpToPxFromSource(this, 40F) else iconWidth
            val params = clearButton!!.layoutParams as FrameLayout.LayoutParams
            params.marginEnd = marginEnd
        }
        //设置占位最小高度
        if (ViewCompat.getMinimumHeight(editText) <= 0) {
            // Only fills in a minimum height when the edit text has none of its own.
            editText.minimumHeight = ViewCompat.getMinimumHeight(clearButton!!)
        }
        hasText = editText.length() > 0
        clearButton?.visibility = if (hasText) View.VISIBLE else View.GONE //无文本时隐藏清除按钮
        clearButton?.isChecked = hasText
        // Captured once, so the value stays the edit text's original padding even after setPadding
        // below has changed it.
        if (editPaddingRight < 0) editPaddingRight = editText.paddingRight
        val paddingRight = editPaddingRight //设置显示图标与背景的最小间距
        clearButton?.setPadding(
            editText.paddingLeft,
            editText.paddingTop,
            paddingRight,
            editText.paddingBottom
        )
        //设置编辑框的间距
        editText.compoundDrawablePadding = clearButton!!.measuredWidth
        // Right padding is the larger of the original padding and the button width. For example,
        // original 12 and button 40 gives 40, while original 50 gives 50.
        editText.setPadding(
            editText.paddingLeft,
            editText.paddingTop,
            maxOf(paddingRight, clearButton!!.measuredWidth),
            editText.paddingBottom
        )
    }

    /**
     * Stored in clickListener, which is internal and read from outside this class.
     */
    fun setDrawableClickListener(listener: ClearClickListener?) {
        this.clickListener = listener
    }

    /**
     * Has no effect once the button exists, because the watcher is added only when the button is
     * first created.
     */
    fun setOnTextChangedListener(listener: TextWatcher?) {
        this.textWatcher = listener
    }

    /**
     * 清除按钮点击监听
     */
    fun interface ClearClickListener {

        /**
         * 按钮回调
         *
         * @param view 当前按钮
         */
        fun onClick(view: View)
    }
}
