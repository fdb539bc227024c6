/*
 * Editor-action handler for the quantity field. On the Done action or IME_NULL, it asks the
 * QuantitySelectView to check its quantity and then clears the field's focus. It always returns
 * false, so the editor's default handling still runs.
 */
package app.quantity.select;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sydenex.view.widget.QuantitySelectView;

/**
 * 输入完成的事件
 */
public final class QuantityEditorActionListener implements TextView.OnEditorActionListener {
    public final QuantitySelectView view;

    public QuantityEditorActionListener(QuantitySelectView v) {
        this.view = v;
    }


    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 如果事件被回调是在输入完成后 你需要反馈对应的事件
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_NULL) {


            //存在按键事件时 只在按键抬起时处理
            if (event != null) {
                // Enter arrives as a down event and an up event, so checking only on ACTION_UP
                // runs the check once per press, not twice.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    view.checkQuantity();
                }
            } else {
                view.checkQuantity();
            }

            //当我们点击完成后，需要立即释放掉焦点
            this.view.editText.clearFocus();
        }
        return false;
    }
}
