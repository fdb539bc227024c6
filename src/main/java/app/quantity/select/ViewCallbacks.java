/*
 * Static methods matching QuantitySelectView.Listener's click, editor-action and focus-change
 * callbacks; each has an empty body and changes nothing.
 */
package app.quantity.select;

import android.view.View;
import android.widget.EditText;

import com.sydenex.view.widget.QuantitySelectView;

/**
 * QuantitySelectView.Listener 的空回调
 */
public final class ViewCallbacks {

    public static void onClick(QuantitySelectView.Listener listener, View v) {
    }

    public static void onEditorAction(QuantitySelectView.Listener listener, EditText v, int id) {
    }

    public static void onFocusChange(QuantitySelectView.Listener listener, View v, boolean hasfocus) {
    }
}
