/*
 * Spaces items of a two-column grid, with edge spacing under every item and above the first row
 * when counting starts at adapter position 0. Positions are counted from the first one seen, kept
 * in firstPosition, so the column is pos % 2.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class GridSpacingDecoration : RecyclerView.ItemDecoration {
    private var spacing = 0
    private var edgeSpacing = 0
    private var firstPosition: Int
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildViewHolder(view).adapterPosition
        if (firstPosition < 0) {
            firstPosition = position
        }
        val pos = position - firstPosition
        if (firstPosition == 0 && pos < 2) {
            outRect.top = edgeSpacing
        }
        outRect.bottom = edgeSpacing
        val col = pos % 2
        // Right-to-left locales swap the sides. For spacing 10, column 0 gets 10 outside and 5
        // inside and column 1 the mirror, so the middle gap is also 10.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            outRect.right = spacing - col * spacing / 2
            outRect.left = (col + 1) * spacing / 2
        } else {
            outRect.left = spacing - col * spacing / 2
            outRect.right = (col + 1) * spacing / 2
        }
    }

    constructor(spacing: Int) {
        this.spacing = spacing
        edgeSpacing = spacing
        firstPosition = -1
    }
}
