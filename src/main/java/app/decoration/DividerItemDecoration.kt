/*
 * Draws the theme's list divider between items of a linear RecyclerView. getItemOffsets reserves
 * space after each item but the last, below it when vertical or to its right otherwise, and
 * onDrawOver paints the drawable into that space above the item views. init fixes the orientation
 * to vertical.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * orientation[0]为水平方向,[1]为垂直方向
     */
    private var orientation: Int

    /*分割线*/
    private var divider: Drawable?

    /*不绘制分割线的子View下标*/
    private var skipIndex = -1

    /**
     * 默认分割线：主题的listDivider，垂直方向
     */
    init {
        // Index 0 matches the single listDivider entry in DIVIDER_ATTRS; if the theme sets none
        // the drawable is null and each divider!! below throws.
        val a = context.obtainStyledAttributes(DIVIDER_ATTRS)
        divider = a.getDrawable(0)
        a.recycle()
        orientation = LinearLayoutManager.VERTICAL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This is the adapter item count, not the attached child count, so only the true last item
        // gets no offset.
        val childCount = state.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)
        if (orientation == LinearLayoutManager.VERTICAL) {
            val dividerHeight = divider!!.intrinsicHeight
            // Indexed assignment calls Rect.set(left, top, right, bottom), so only bottom is set:
            // with 5 items, positions 0 to 3 get the divider height and position 4 gets 0.
            outRect[0, 0, 0] = (if (itemPosition >= childCount - 1 || dividerHeight <= 0) 0 else dividerHeight)
        } else {
            val dividerWidth = divider!!.intrinsicWidth
            outRect[0, 0, (if (itemPosition >= childCount - 1 || dividerWidth <= 0) 0 else dividerWidth)] = 0
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            // One less than the attached children, so the last visible child gets no divider: 4
            // children draw under indices 0, 1 and 2, and a single child draws none.
            val childCount = parent.childCount - 1
            if (childCount > 0) {
                var i = 0
                while (i++ < childCount) {
                    // i is already incremented, so i - 1 is the child index; at -1 skipIndex
                    // matches none.
                    if (i - 1 == skipIndex) {
                        continue
                    }
                    val child = parent.getChildAt(i - 1)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + if (divider!!.intrinsicHeight <= 0) 0 else divider!!.intrinsicHeight
                    divider!!.setBounds(left, top, right, bottom)
                    divider!!.draw(c)
                }
            }
        } else {
            val top = parent.paddingTop
            val bottom = parent.height - parent.paddingBottom
            // Here every attached child gets a divider, the last included.
            val itemCount = parent.childCount
            if (itemCount > 0) {
                var itemPosition = 0
                while (itemPosition++ < itemCount) {
                    val child = parent.getChildAt(itemPosition - 1)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val left = child.right + params.rightMargin
                    val right = left + divider!!.intrinsicHeight
                    Logger.log("LockCart>>>>left=$left,top=$top,right=$right,bottom=$bottom")
                    divider!!.setBounds(left, top, right, bottom)
                    divider!!.draw(c)
                }
            }
        }
    }

    companion object {
        private val DIVIDER_ATTRS = intArrayOf(
                android.R.attr.listDivider
        )
    }
}
