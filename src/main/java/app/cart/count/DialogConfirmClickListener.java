/*
 * Handles the confirm button of the number-entry dialog. It passes the clicked view and the
 * dialog's current number to the listener's onConfirm and dismisses the dialog unless that returns
 * true.
 */
package app.cart.count;

import android.view.View;

import com.sydenex.owner.view.cart.InputNumberDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * 选择数量的弹框确定按钮点击事件处理
 */
public final class DialogConfirmClickListener implements View.OnClickListener {

    public final InputNumberDialog dialog;

    public DialogConfirmClickListener(InputNumberDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        InputNumberDialog.OnNumberActionListener listener = dialog.listener;
        Boolean bool = listener == null ? null : listener.onConfirm(view, dialog.getNumber());
        // 监听器未返回 true 时关闭弹框
        if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // With no listener, or a false or null answer, the dialog closes; allowing state loss
            // lets this happen even after the state has been saved.
            dialog.dismissAllowingStateLoss();
        }
    }
}
