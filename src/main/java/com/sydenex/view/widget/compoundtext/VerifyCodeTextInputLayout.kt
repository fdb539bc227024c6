/*
 * A text field with an optional clear button and a countdown prompt, both placed in the layout's
 * end icon frame. The constructor reads the prompt text, the countdown length, the disabled-text
 * pattern, the clear drawable and two text appearances, and turns off Material's own end icon. The
 * first measure pass creates the prompt view and the clear button. Every pass measures both and
 * sets the edit text's end padding to its original value plus their widths. startCountdown
 * disables the prompt and schedules task on the shared TaskTimer; task counts remainingSeconds
 * down and posts prompt updates, and resetTimer cancels the countdown and restores the prompt.
 */
package com.sydenex.view.widget.compoundtext

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import app.common.reflect.getFieldValue
import app.task.DelayedTask
import app.core.util.dpToPxFromSource
import app.util.isNullOrNullText
import app.common.view.widget.compound.PromptClickListener
import app.common.view.widget.compound.PromptUpdateRunnable
import app.widget.listener.TextViewClickCallback
import app.common.view.widget.compound.VerifyClearClickListener
import app.quantity.select.textwatch.VerifyCodeClearWatcher as VerifyTextWatcher
import com.google.android.material.R as MaterialR
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.sydenex.R
import com.sydenex.timer.TaskTimer
import java.text.MessageFormat

/**
 * 带清除、计时按钮的输入框
 */
class VerifyCodeTextInputLayout : TextInputLayout {

    /**
     * Shared by startCountdown and resetTimer; both clear its tasks and pending handler callbacks
     * before changing state.
     */
    private val timer: TaskTimer = TaskTimer(1000)

    private val task: DelayedTask = object : DelayedTask() {

        // Each run lowers remainingSeconds by one and posts the UI change through View.post. With
        // totalSeconds 60, the first run shows the pattern formatted with 59. When the count
        // reaches 0, the prompt is re-enabled with promptText.
        override fun run() {
            val decrement = remainingSeconds.dec()
            remainingSeconds = decrement

            // Uses <= rather than == so a count that goes below zero still ends in the enabled
            // state.
            if (decrement <= 0) {
                post(PromptUpdateRunnable(true, this@VerifyCodeTextInputLayout, promptText))
            }
            else {
                val text = formatDisableText(decrement)
                post(PromptUpdateRunnable(false, this@VerifyCodeTextInputLayout, text))
            }
        }
    }

    /**
     * While null, no prompt view is created.
     */
    private var promptText: CharSequence? = null

    /**
     * A MessageFormat pattern in which {0} is replaced by the remaining seconds.
     */
    private var disableText: CharSequence? = null

    private var clearDrawable: Drawable? = null

    /**
     * A value of 0 means the attribute is unset; updatePromptState then falls back to
     * R.style.VerifyCodeDefaultTextAppearance.
     */
    @StyleRes
    private val promptTextAppearance: Int

    @StyleRes
    private val disableTextAppearance: Int

    /**
     * Looked up as endIconFrame; if it is not a FrameLayout, the prompt and clear views are
     * created but never added.
     */
    private var inputFrame: FrameLayout? = null

    internal var clearButton: CheckableImageButton? = null

    internal var promptView: CheckedTextView? = null

    internal var clickListener: TextViewClickCallback? = null

    internal var hasText: Boolean = false

    /**
     * Countdown length in seconds; startCountdown copies it into remainingSeconds. It can be
     * overridden by vctilTime.
     */
    private var totalSeconds: Long = 60

    private var paddingInitialized: Boolean = false

    private var remainingSeconds: Long = 60

    /**
     * Original edit text paddings captured on the first measure pass. Every pass rebuilds the
     * padding from them, so changing these changes the next layout.
     */
    var editPaddingEnd: Int = 0

    var editPaddingStart: Int = 0

    var editPaddingTop: Int = 0

    var editPaddingBottom: Int = 0

    companion object {

        const val DEFAULT_VALUE = 0
    }

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = MaterialR.attr.textInputStyle)
            : super(context, attributeSet, defStyleAttr) {

        // Material's own end icon is switched off; the prompt and clear views go into its end icon
        // frame instead.
        setEndIconMode(END_ICON_NONE)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.VerifyCodeTextInputLayout)

        if (typedArray.hasValue(R.styleable.VerifyCodeTextInputLayout_vctil_text)) {
            promptText = typedArray.getText(R.styleable.VerifyCodeTextInputLayout_vctil_text)
        }
        if (typedArray.hasValue(R.styleable.VerifyCodeTextInputLayout_vctilTime)) {
            totalSeconds = typedArray.getInt(R.styleable.VerifyCodeTextInputLayout_vctilTime, 60).toLong()
        }
        if (typedArray.hasValue(R.styleable.VerifyCodeTextInputLayout_vctilDisableText)) {
            disableText =
                typedArray.getText(R.styleable.VerifyCodeTextInputLayout_vctilDisableText)
        }
        // Falls back to a built-in pattern with a {0} slot when the attribute is missing, empty,
        // or matches isNullOrNullText.
        if (disableText.isNullOrNullText() || disableText.isNullOrEmpty()) disableText = "重新获取({0})"

        if (typedArray.hasValue(R.styleable.VerifyCodeTextInputLayout_vctil_cancel)) {
            clearDrawable = typedArray.getDrawable(R.styleable.VerifyCodeTextInputLayout_vctil_cancel)
        }

        promptTextAppearance =
            typedArray.getResourceId(R.styleable.VerifyCodeTextInputLayout_vctilTextAppearance, 0)
        disableTextAppearance =
            typedArray.getResourceId(R.styleable.VerifyCodeTextInputLayout_vctilDisableTextAppearance, 0)
        typedArray.recycle()

        // Looked up by name through getFieldValue; kept only when it is a FrameLayout.
        val frameObj = getFieldValue(this, "endIconFrame")
        if (frameObj is FrameLayout) this.inputFrame = frameObj
    }

    /**
     * 重置计时器
     */
    fun resetTimer() {
        timer.tasks.clear()
        // Passing null removes every pending callback on the timer's handler, including the next
        // scheduled run of task.
        timer.handler?.removeCallbacksAndMessages(null)
        timer.active = false
        promptView?.isEnabled = true
        promptView?.text = promptText
        // When no prompt appearance is set, the current appearance stays as it is, for example the
        // disabled one applied by startCountdown.
        if (promptTextAppearance != 0) promptView?.let { TextViewCompat.setTextAppearance(it, promptTextAppearance) }
    }

    /**
     * 设置提示文本当前状态
     */
    fun updatePromptState(enabled: Boolean) {
        promptView?.apply {
            this.isEnabled = enabled
            // An enabled prompt uses promptTextAppearance even when it is 0. Both cases of 0 end
            // up as the default style below.
            val appearance = when {
                enabled -> promptTextAppearance
                disableTextAppearance != 0 -> disableTextAppearance
                else -> 0
            }
            TextViewCompat.setTextAppearance(this,
                if (appearance == 0) R.style.VerifyCodeDefaultTextAppearance else appearance)
        }
    }

    /**
     * 格式化禁用时文本
     */
    fun formatDisableText(timeout: Long): CharSequence {
        // MessageFormat formats the Long with the locale's grouping; for example 1200 seconds
        // shows as 1,200 in an English locale. Single quotes in the pattern are treated as
        // quoting.
        return MessageFormat.format(disableText.toString(), timeout)
    }

    /**
     * 开始计时
     */
    fun startCountdown() {
        // Requires promptView to exist whenever a disabled appearance is set; it is created on the
        // first measure pass, and only if promptText is set.
        if (disableTextAppearance != 0) TextViewCompat.setTextAppearance(promptView!!, disableTextAppearance)
        // These are the same cancel steps as resetTimer, so calling startCountdown again restarts
        // the count instead of adding a second task.
        timer.tasks.clear()
        timer.handler?.removeCallbacksAndMessages(null)
        timer.active = false
        // The count restarts from totalSeconds, and the first text shown is formatted before any
        // tick.
        remainingSeconds = totalSeconds
        promptView?.isEnabled = false
        promptView?.text = formatDisableText(remainingSeconds)
        timer.start2()
        timer.delayMillis = 1000
        task.retryCount = 1
        task.timeMillis = 1000
        if (!timer.started) timer.start2()
        // The first tick comes 1000 ms later. The task is stored under key 0, which the next reset
        // or start clears.
        timer.handler?.postDelayed(task, 1000)
        timer.tasks.put(0, task)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val editText = editText ?: return
        //初始化计算边界值
        if (!paddingInitialized) {
            // Captured only once, because setPadding at the end of this method overwrites
            // paddingRight; reading it again would add the prompt and clear widths over and over.
            paddingInitialized = true
            editPaddingEnd = editText.paddingRight
            editPaddingStart = editText.paddingLeft
            editPaddingTop = editText.paddingTop
            editPaddingBottom = editText.paddingBottom
        }
        // The prompt view exists only when promptText was given, and it is built once.
        if (this.promptText != null && promptView == null) {
            promptView = CheckedTextView(context)
            promptView?.apply {
                gravity = Gravity.CENTER
                text = promptText
                //设置默认提示按钮样式
                updatePromptState(false)
                //设置ID
                id = R.id.tv_prompt
                //添加提示按钮
                inputFrame?.addView(this,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
                setOnClickListener(PromptClickListener(this@VerifyCodeTextInputLayout))
                //添加原始占位
                setPadding(editPaddingStart, editPaddingTop, editPaddingEnd, editPaddingBottom)
            }
        }
        //初始化清除按钮
        if (clearDrawable != null && clearButton == null) {
            // The watcher is attached together with the clear button, so it is attached once.
            editText.addTextChangedListener(VerifyTextWatcher(editText, this))
            clearButton = LayoutInflater.from(context).inflate(MaterialR.layout.design_text_input_end_icon,
                inputFrame,
                false) as CheckableImageButton
            clearButton?.apply {
                //设置ID
                id = R.id.tv_clear_all
                setImageDrawable(clearDrawable)
                //无文本时隐藏清除按钮
                hasText = editText.length() > 0
                visibility = if (hasText) View.VISIBLE else View.GONE
                isChecked = hasText
                //设置布局参数
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                //添加到容器
                inputFrame?.addView(this, params)
                setOnClickListener(VerifyClearClickListener(this@VerifyCodeTextInputLayout, editText))
                // A prompt created in this same pass has not been measured yet and reports 0, as
                // does a missing prompt. In both cases the clear button's end margin falls back to
                // 70dp.
                val promptWidth = promptView?.measuredWidth ?: DEFAULT_VALUE
                //根据提示按钮宽度设置清除按钮间距
                params.marginEnd = if (promptWidth == DEFAULT_VALUE) dpToPxFromSource(this@VerifyCodeTextInputLayout, 70F) else promptWidth
            }
        }
        // Unconstrained specs, so the views report their natural size.
        val iWidthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val iHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        var promptWidth: Int
        val promptHeight: Int
        var clearWidth: Int
        var clearHeight = 0
        if (promptView != null) {
            //确保提示按钮存在宽高数值
            promptWidth = promptView?.measuredWidth ?: 0
            // Only views not yet measured are measured here, so the widths below are never left at
            // 0 just because a pass has not run.
            if (promptWidth == 0) promptView?.measure(iWidthMeasureSpec, iHeightMeasureSpec)
            promptWidth = promptView?.measuredWidth ?: 0
            // This is the view's minimum height, not its measured height.
            promptHeight = ViewCompat.getMinimumHeight(promptView!!)
        }
        else {
            promptWidth = 0
            promptHeight = 0
        }
        if (clearButton != null) {
            //确保清除按钮存在宽高数值
            clearWidth = clearButton?.measuredWidth ?: 0
            if (clearWidth == 0) clearButton?.measure(iWidthMeasureSpec, iHeightMeasureSpec)
            clearWidth = clearButton?.measuredWidth ?: 0
            clearHeight = ViewCompat.getMinimumHeight(clearButton!!)
        }
        else {
            clearWidth = 0
        }
        //设置占位最小高度
        if (ViewCompat.getMinimumHeight(editText) <= 0)
            // Uses the larger minimum height, for example 96 and 120 give 120, and only when the
            // edit text has none of its own.
            editText.minimumHeight = clearHeight.coerceAtLeast(promptHeight)
        //设置文本编辑框间距
        editText.setPadding(
            editPaddingStart,
            editPaddingTop,
            editPaddingEnd + (promptWidth + clearWidth),
            editPaddingBottom
        )
    }

    /**
     * Stored in clickListener, which is internal and read from outside this class.
     */
    fun setDrawableClickListener(listener: TextViewClickCallback?) {
        this.clickListener = listener
    }
}
