/*
 * Scrolls the reply dialog's rl_content container so that the ll_bottom bar stays above the part
 * of the window lying below the visible display frame, and scrolls it back to the top once nothing
 * overlaps. As a global layout listener it runs on every layout pass, and it does nothing until
 * the dialog has both a host Dialog and a Window.
 */
package app.order.comment;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sydenex.owner.R;
import com.sydenex.owner.view.order.dialog.CommentReplyDialog;

public final class CommentReplyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CommentReplyDialog dialog;

    public CommentReplyLayoutListener(CommentReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        Dialog hostDialog = dialog.getDialog();
        if (hostDialog != null) {
            Window window = hostDialog.getWindow();
            if (window != null) {
                Rect rect = new Rect();
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.getWindowVisibleDisplayFrame(rect);
                }
                int height = window.getDecorView().getHeight();
                int hiddenHeight = height - rect.bottom;
                View view = dialog.getView();
                View noView = null;
                // How far the hidden area reaches over the bottom bar
                int overlap = hiddenHeight - (height
                        - ((LinearLayout) (view == null ? null : view.findViewById(R.id.ll_bottom))).getBottom());
                // Example: a decor height of 2000 and a visible bottom of 1200 give 800 hidden. If
                // ll_bottom ends at 1900 it sits 100 above the edge, so overlap is 700, and the
                // content scrolls to 1000 after the added 300.
                if (overlap > 0) {
                    View contentRoot = dialog.getView();
                    RelativeLayout layout = (RelativeLayout) (contentRoot != null
                            ? contentRoot.findViewById(R.id.rl_content)
                            : noView);
                    overlap += 300;
                    layout.scrollTo(0, overlap);
                } else {
                    View contentRoot = dialog.getView();
                    ((RelativeLayout) (contentRoot != null ? contentRoot.findViewById(R.id.rl_content) : noView))
                            .scrollTo(0, 0);
                }
            }
        }
    }
}
