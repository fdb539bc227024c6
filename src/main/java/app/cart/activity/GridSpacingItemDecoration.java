/*
 * Adds spacing around grid cells of view type 3 in a RecyclerView that uses a grid or staggered
 * grid layout, and gives other item types no offsets. Column indices are counted from the position
 * of the first type-3 item it measures. Horizontal insets are shared between neighbouring cells so
 * inner gaps and outer edges both equal the spacing, and left and right swap for right-to-left
 * locales.
 */
package app.cart.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Locale;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /** 列表项的偏移量 */
    @Px public int spacing;
    /** 第一个需要间距的条目（类型 3）的位置，-1 表示尚未记录 */
    public int headerPosition;
    /** 第一行是否也加上顶部间距 */
    public boolean includeEdge = true;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
        // -1 means no type-3 position has been recorded yet; nothing here resets it once set, so a
        // changed data set keeps the old value.
        this.headerPosition = -1;
    }

    private void computeOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        int column;
        int spacing;
        boolean spaced;
        int position;
        int realPosition;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        int itemType = viewHolder.getItemViewType();
        spaced = false;
        position = viewHolder.getLayoutPosition();
        if (manager instanceof GridLayoutManager) {
            column = ((GridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            column = ((StaggeredGridLayoutManager) manager).getSpanCount();
        } else {
            // Any other layout manager leaves outRect as it was passed in.
            return;
        }
        // 只有类型为 3 的条目才加间距
        if (itemType == 3) {
            if (headerPosition == -1) {
                headerPosition = position;
            }
            spaced = true;
        }
        if (spaced) {
            spacing = this.spacing;
            // For example, with the header at 2, position 7 and 3 columns, realPosition is 5 and
            // the column is 5 % 3 = 2.
            realPosition = position - Math.max(headerPosition, 0);
            int column2 = realPosition % column;
            // Direction value 1 is the right-to-left layout direction, in which the left and right
            // insets are mirrored.
            boolean rtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;

            if (rtl)
            {
                outRect.right = spacing - (column2 * spacing / column);
                outRect.left = ((column2 + 1) * spacing / column);
            }
            else
            {
                // With spacing 30 and 3 columns, column 0 gets left 30 and right 10, column 1 gets
                // 20 and 20, and column 2 gets 10 and 30, so each gap totals 30; integer division
                // can be off by one when spacing isn't divisible by the column count.
                outRect.left = (spacing - (column2 * spacing / column));
                outRect.right = ((column2 + 1) * spacing / column);
            }
            // Only the first row of spaced items gets a top inset, and only with includeEdge;
            // lower rows get their top gap from the bottom inset of the row above.
            if ((realPosition < column) && (this.includeEdge)) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
        else {
            // Items that are not type 3 get zero offsets on all four sides.
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        computeOffsets(outRect, view, parent, state);
    }
}
