/*
 * Holds a QuantitySelectView as a NumberSelectEditText.Listener and overrides none of that
 * listener's callbacks.
 */
package app.quantity.select;

import com.sydenex.view.widget.NumberSelectEditText;
import com.sydenex.view.widget.QuantitySelectView;

public final class QuantitySelectBackPressListener implements NumberSelectEditText.Listener {
    public final QuantitySelectView view;

    public QuantitySelectBackPressListener(QuantitySelectView v) {
        this.view = v;
    }
}
