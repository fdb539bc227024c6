/*
 * Back pressed while the QuantitySelectView's field is being typed in: the field lets go of its
 * focus, which checks the typed number.
 */
package app.quantity.select;

import com.sydenex.view.widget.NumberSelectEditText;
import com.sydenex.view.widget.QuantitySelectView;

public final class QuantitySelectBackPressListener implements NumberSelectEditText.OnEditTextBackPressListener {
    public final QuantitySelectView view;

    public QuantitySelectBackPressListener(QuantitySelectView v) {
        this.view = v;
    }

    @Override
    public void onBack() {
        view.editText.clearFocus();
    }
}
