/*
 * Sets item offsets from a Rect of spacings for LinearLayoutManager lists; other layout managers
 * get the default offsets. Inner gaps use half of each side, so two neighbours together give one
 * full spacing, while edges get the full value, or with useHalfSpacing no edge or cross-axis
 * spacing at all.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val spacing: Rect, val useHalfSpacing: Boolean) : RecyclerView.ItemDecoration() {

    /**
     * 构造器
     * @param spacing 统一间距
     */
    constructor(@Px spacing: Int) : this(Rect(0, 0, 0, 0).apply {
        top = spacing
        bottom = spacing
        left = spacing
        right = spacing
    }, false)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val orientation = layoutManager.orientation
            val itemPosition = parent.getChildViewHolder(view).adapterPosition
            // With no adapter the count is 0 and every item is handled as the last.
            val itemCount = parent.adapter?.itemCount ?: 0
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                if (useHalfSpacing) {
                    outRect[if (itemPosition != 0) spacing.left shr 1 else 0, 0, if (itemCount - 1 > itemPosition) spacing.right shr 1 else 0] = 0
                } else {
                    val left = spacing.left
                    // shr 1 halves: with 20 on every side, a middle item gets 10 left and 10
                    // right, the first gets 20 left and the last 20 right, and top and bottom stay
                    // 20.
                    outRect[if (itemPosition != 0) left shr 1 else left, spacing.top, if (itemCount - 1 > itemPosition) spacing.right shr 1 else spacing.right] = spacing.bottom
                }
            } else {
                if (useHalfSpacing) {
                    outRect[0, if (itemPosition != 0) spacing.top shr 1 else 0, 0] = if (itemCount - 1 > itemPosition) spacing.bottom shr 1 else 0
                } else {
                    val top = spacing.top
                    outRect[spacing.left, if (itemPosition != 0) top shr 1 else top, spacing.right] = if (itemCount - 1 > itemPosition) spacing.bottom shr 1 else spacing.bottom
                }
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
