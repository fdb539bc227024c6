/*
 * On click, calls the PicAdapter's three-argument onItemClick callback with the clicked view, this
 * picture's index in the adapter data, and the data list itself; nothing happens when the callback
 * is unset.
 */
package app.order.node;

import android.view.View;

import com.sydenex.owner.view.order.adapter.PicAdapter;
import com.sydenex.owner.view.order.model.ShowPicModel;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PicItemClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Function3 onItemClick = adapter.onItemClick;
        if (onItemClick != null) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            // indexOf runs at click time and returns the first equal entry, so the index follows
            // the item's current place in the data, or is -1 if it is no longer there.
            onItemClick.invoke(view, adapter.getData().indexOf(item), adapter.getData());
        }
    }

    public final PicAdapter adapter;
    public final ShowPicModel item;

    public PicItemClickListener(PicAdapter adapter, ShowPicModel item) {
        this.adapter = adapter;
        this.item = item;
    }
}
