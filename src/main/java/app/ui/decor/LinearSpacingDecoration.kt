/*
 * Spaces items in a LinearLayoutManager so neighbouring items share one gap: sides get the full
 * space, and inner edges each get half. Other layout managers get the default offsets.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingDecoration(@Px space: Int) : RecyclerView.ItemDecoration() {
    val rect: Rect = Rect(space, space, space, space)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val holder = parent.getChildViewHolder(view)
            val position = holder.adapterPosition
            val adapter = parent.adapter
            val count = adapter?.itemCount ?: 0
            // Example with space 16 and 3 items: position 0 gets top 0 and bottom 8, position 1
            // gets 8 and 8, and position 2 gets 8 and 16. Inner gaps total 16, and the first item
            // has no top offset.
            outRect.set(rect.left,
                    if (0 != position) rect.top shr 1 else 0, rect.right,
                    if (count - 1 > position) rect.bottom shr 1 else rect.bottom
            )
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
