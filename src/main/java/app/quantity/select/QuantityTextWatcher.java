/*
 * Reacts to edits in the QuantitySelectView's text field. Empty text disables the left view, and
 * non-empty text may trigger a quantity check.
 */
package app.quantity.select;

import android.text.Editable;

import app.core.listener.SimpleTextWatcher;
import com.sydenex.view.widget.QuantitySelectView;

public
class QuantityTextWatcher extends SimpleTextWatcher {
    public final QuantitySelectView view;
    public QuantityTextWatcher(QuantitySelectView v) {
        this.view = v;
    }


    /**
     * 文本改变后回调
     * 1.输入框有内容且有焦点时 重新检查数量
     * 2.输入框没有内容时 禁用左侧按钮
     */
    @Override
    public void afterTextChanged(Editable editable) {

        if (editable == null || editable.length() < 1) {
            this.view.setLeftViewEnabled(false);
        } else {
            // Changes made while the field lacks focus skip checkQuantity, so only edits made
            // while the field is focused are rechecked.
            if (this.view.editText.isFocused()) {
                this.view.checkQuantity();
            }
        }

    }
}
