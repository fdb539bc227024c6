/*
 * A shared, stateless click listener, reused through INSTANCE, that consumes clicks with no
 * effect.
 */
package app.order.comment;

import android.view.View;

public final class DialogNoopClickListener implements View.OnClickListener {
    public static final DialogNoopClickListener INSTANCE = new DialogNoopClickListener();

    @Override
    public final void onClick(View view) {
        // Intentionally does nothing.
    }
}
