/*
 * Shows the rows of a BaseRecyclerAdapter in a RecyclerView that fills the frame, with a vertical
 * letter bar at the end edge and a centred overlay square above both. setAdapter registers the
 * layout with the adapter's dataObservable and installs an inner RowAdapter that reads the
 * adapter's rows and items on every bind. When the adapter re-indexes, onAdapterChanged refreshes
 * the list and, for change code 1, rebuilds the letter bar from the title rows. Touching the bar
 * picks the letter under the finger, shows it in the overlay and scrolls its title to the top. The
 * bar stays empty until the adapter notifies after setAdapter, because setAdapter does not build
 * it.
 */
package app.widget.recycler.index;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A list indexed by initial letter: the rows of a {@link BaseRecyclerAdapter} and a letter bar on the right. */
public class IndexableLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayout letterBar;
    private final TextView overlay;
    private BaseRecyclerAdapter adapter;
    private boolean stickyEnable = true;
    private int compareMode;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        letterBar = new LinearLayout(context);
        letterBar.setOrientation(LinearLayout.VERTICAL);
        letterBar.setGravity(Gravity.CENTER);
        addView(letterBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(32);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        // This converts 72dp to pixels: at a density of 2.0 the overlay is 144 by 144 pixels.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Letter-bar scrolling needs a LinearLayoutManager or a subclass; with any other manager,
     * touching a letter only updates the overlay.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** The letter shown in the middle while the letter bar is touched, on a square of this colour. */
    public void setOverlayStyle_MaterialDesign(int color) {
        overlay.setBackgroundColor(color);
    }

    public boolean isStickyEnable() {
        return stickyEnable;
    }

    public void setStickyEnable(boolean stickyEnable) {
        this.stickyEnable = stickyEnable;
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        // Unregistering from the previous adapter stops its notifications from refreshing this
        // layout once it shows another adapter's rows.
        if (this.adapter != null) this.adapter.dataObservable.observers.remove(this);
        this.adapter = adapter;
        adapter.dataObservable.observers.add(this);
        // Each call installs a new RowAdapter, which reads this.adapter at bind time instead of
        // keeping its own reference.
        recyclerView.setAdapter(new RowAdapter());
    }

    /**
     * Called by DataObservable.notifyChanged. Every change redraws the rows, but only code 1 means
     * the titles may have changed, so only then is the bar rebuilt.
     */
    void onAdapterChanged(int what) {
        RecyclerView.Adapter<?> rowAdapter = recyclerView.getAdapter();
        if (rowAdapter != null) rowAdapter.notifyDataSetChanged();
        if (what == 1) buildLetterBar();
    }

    private void buildLetterBar() {
        // Starting from an empty bar keeps repeated rebuilds from stacking letters; one TextView
        // is then added per title row, in row order.
        letterBar.removeAllViews();
        for (Object row : adapter.rows) {
            if (!(row instanceof String)) continue;
            TextView letter = new TextView(getContext());
            letter.setText((String) row);
            letter.setPadding(16, 2, 16, 2);
            letterBar.addView(letter);
        }
        // The listener consumes every event by returning true, so move events keep arriving while
        // a finger slides along the bar. It does nothing when the bar has no letters.
        letterBar.setOnTouchListener((v, event) -> {
            int count = letterBar.getChildCount();
            if (count == 0) return false;
            // The loop picks the first letter whose bottom is below the touch and clamps to the
            // last one. With bottoms 30, 60 and 90, y 45 gives index 1 and y 200 gives index 2; a
            // touch above the bar gives index 0.
            int index = 0;
            while (index < count - 1 && event.getY() >= letterBar.getChildAt(index).getBottom()) index++;
            String letter = ((TextView) letterBar.getChildAt(index)).getText().toString();
            // Up or cancel hides the overlay, yet the list still scrolls to the letter the finger
            // was released on.
            boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
            overlay.setText(letter);
            overlay.setVisibility(up ? GONE : VISIBLE);
            // indexOf finds the title row, because only title rows are Strings and each letter has
            // one title; -1 leaves the list where it is.
            int position = adapter.rows.indexOf(letter);
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (position >= 0 && lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
            }
            return true;
        });
    }

    /**
     * Maps rows to views: String rows become titles, and Integer rows become the item at that
     * original position.
     */
    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return adapter.rows.get(position) instanceof String ? BaseRecyclerAdapter.TYPE_TITLE : BaseRecyclerAdapter.TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == BaseRecyclerAdapter.TYPE_TITLE ? adapter.onCreateTitleHolder(parent) : adapter.onCreateContentHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = adapter.rows.get(position);
            if (row instanceof String) {
                adapter.bindTitle(holder, (String) row);
                return;
            }
            int original = (Integer) row;
            IndexableItem item = adapter.items.get(original);
            adapter.bindContent(holder, item);
            // original and item are fixed at bind time, while the current position is read from
            // the holder at click time, since title rows shift item positions away from their
            // original indexes.
            holder.itemView.setOnClickListener(v -> {
                if (adapter.onItemContentClickListener != null) {
                    adapter.onItemContentClickListener.onItemClick(v, original, holder.getAdapterPosition(), item);
                }
            });
            // Without a long-click listener this returns false, so the press is not consumed. Both
            // listener fields are read on each click, so they can be set after binding.
            holder.itemView.setOnLongClickListener(v -> adapter.listener != null
                    && adapter.listener.onItemLongClick(v, original, holder.getAdapterPosition(), item));
        }

        @Override
        public int getItemCount() {
            // This count includes title rows as well as items: three items under two letters give
            // five rows.
            return adapter.rows.size();
        }
    }
}
