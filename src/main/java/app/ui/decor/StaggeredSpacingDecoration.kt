/*
 * Offsets items in a StaggeredGridLayoutManager by span index: column 0 gets full left and half
 * right spacing, every other column gets half left and full right, and all items get a full top
 * offset. With two columns, the middle gap totals one spacing.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredSpacingDecoration(var spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        val position = holder.adapterPosition
        // This cast requires the RecyclerView to use StaggeredGridLayoutManager; other layout
        // params would throw ClassCastException.
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val column = params.spanIndex
        if (0 == column) {
            outRect.left = spacing
            outRect.right = spacing / 2
        } else {
            outRect.left = spacing / 2
            outRect.right = spacing
        }
        outRect.top = spacing
    }
}
