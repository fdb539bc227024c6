/*
 * A PopupWindow that dims what lies under it (a "masker"): the caller's content sits at the top of a
 * translucent frame, a tap on the dimmed part dismisses the window, and maxHeight caps the content.
 * showAt places it next to an anchor view.
 */
package com.sydenex.view.widget.popupwindow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat

open class MaskerPopupWindow(content: View, width: Int, height: Int) : PopupWindow(width, height) {

    /** Largest height of the content in pixels; 0 leaves it unbounded. */
    var maxHeight = 0

    init {
        val holder = object : FrameLayout(content.context) {
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                var heightSpec = heightMeasureSpec
                if (maxHeight > 0) {
                    val size = MeasureSpec.getSize(heightMeasureSpec)
                    val limit = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight
                    else minOf(size, maxHeight)
                    heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
                }
                super.onMeasure(widthMeasureSpec, heightSpec)
            }
        }
        // Taps on the content stay there; taps on the mask around it close the window.
        holder.isClickable = true
        holder.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val mask = FrameLayout(content.context)
        mask.setBackgroundColor(0x80000000.toInt())
        mask.setOnClickListener { dismiss() }
        mask.addView(holder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentView = mask
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows the window beside [anchor]. vertPos: 0 centred, 1 above, 2 below, 3 top edges aligned,
     * 4 bottom edges aligned. horizPos: 0 centred, 1 to the left, 2 to the right, 3 left edges
     * aligned, 4 right edges aligned. x and y are added to the place; fitInScreen keeps the window
     * inside the screen.
     */
    fun showAt(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        isClippingEnabled = fitInScreen
        val root = anchor.rootView
        contentView.measure(measureSpec(width, root.width), measureSpec(height, root.height))
        val w = contentView.measuredWidth
        val h = contentView.measuredHeight
        val yOff = y + when (vertPos) {
            0 -> -(anchor.height + h) / 2
            1 -> -(anchor.height + h)
            3 -> -anchor.height
            4 -> -h
            else -> 0
        }
        val xOff = x + when (horizPos) {
            0 -> (anchor.width - w) / 2
            1 -> -w
            2 -> anchor.width
            4 -> anchor.width - w
            else -> 0
        }
        PopupWindowCompat.showAsDropDown(this, anchor, xOff, yOff, Gravity.NO_GRAVITY)
    }

    private fun measureSpec(size: Int, max: Int): Int = when (size) {
        ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY)
        ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST)
        else -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    }
}
