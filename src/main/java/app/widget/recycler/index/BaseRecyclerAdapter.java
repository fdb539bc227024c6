/*
 * Holds the items of an indexed list and, in notifyDataSetChanged, turns them into rows: one title
 * string per initial letter, followed by the original positions of the items under it. Subclasses
 * create and bind the title and content holders, and IndexableLayout's inner adapter calls them
 * for each row. Each IndexableLayout given this adapter registers in dataObservable, so rebuilding
 * the rows refreshes that layout's list and letter bar.
 */
package app.widget.recycler.index;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import f.e.a.a.c;

/**
 * Adapter of an {@link IndexableLayout}: items are sorted by the pinyin of their index field and grouped
 * under one title per initial letter (A–Z, others under "#").
 */
public abstract class BaseRecyclerAdapter {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;

    public interface OnItemClickListener {
        void onItemClick(View v, int originalPosition, int currentPosition, IndexableItem entity);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View v, int originalPosition, int currentPosition, IndexableItem entity);
    }

    /** Tells the layout that the rows (1) or the content click listener (2) changed. */
    public static final class DataObservable {
        final List<IndexableLayout> observers = new ArrayList<>();

        public void notifyChanged(int what) {
            for (IndexableLayout layout : observers) {
                layout.onAdapterChanged(what);
            }
        }
    }

    public final DataObservable dataObservable = new DataObservable();
    public OnItemClickListener onItemContentClickListener;
    public OnItemLongClickListener listener;
    /**
     * Set this list, then call notifyDataSetChanged; rows hold indexes into it, so replacing or
     * reordering it without re-indexing makes rows point at the wrong items.
     */
    public List<? extends IndexableItem> items = new ArrayList<>();

    /** Rows after indexing: a String is a title, an Integer the original position of an item. */
    final List<Object> rows = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreateTitleHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentHolder(ViewGroup parent);

    public abstract void bindTitle(RecyclerView.ViewHolder holder, String title);

    public abstract void bindContent(RecyclerView.ViewHolder holder, IndexableItem item);

    public void notifyDataSetChanged() {
        List<String[]> keyed = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            IndexableItem item = items.get(i);
            String field = item.getIndexField() == null ? "" : item.getIndexField();
            String pinyin = c.toPinyin(field, "").toUpperCase();
            item.setPinyin(pinyin);
            // Anything whose first character is not A–Z after upper-casing goes under "#",
            // including an empty result for a null or empty index field.
            String letter = pinyin.isEmpty() || pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z' ? "#" : pinyin.substring(0, 1);
            keyed.add(new String[]{"#".equals(letter) ? "\uffff" : letter, pinyin, String.valueOf(i)});
        }
        // Collections.sort is stable, so items with equal letter and pinyin keep their original
        // order.
        Collections.sort(keyed, (x, y) -> x[0].equals(y[0]) ? x[1].compareTo(y[1]) : x[0].compareTo(y[0]));
        rows.clear();
        String last = null;
        for (String[] k : keyed) {
            String letter = "\uffff".equals(k[0]) ? "#" : k[0];
            // Sorted keys keep each letter's items together, so every letter gets one title; the
            // example above gives rows A, 1, B, 0, #, 2.
            if (!letter.equals(last)) {
                rows.add(letter);
                last = letter;
            }
            rows.add(Integer.valueOf(k[2]));
        }
        // Code 1 tells each registered layout to redraw its list and rebuild its letter bar.
        dataObservable.notifyChanged(1);
    }
}
