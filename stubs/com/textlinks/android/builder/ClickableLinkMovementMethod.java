/*
 * STAND-IN for the textlinks library (com.textlinks.android.builder), which is not served by any
 * registry: clickable, coloured link texts inside a TextView. Only the members the app calls.
 */
package com.textlinks.android.builder;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/** Marks the touched link span as pressed, so that it shows its highlight, and lets LinkMovementMethod click it. */
public class ClickableLinkMovementMethod extends LinkMovementMethod {
    public static ClickableLinkMovementMethod instance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        if (widget.getLayout() != null) {
            int line = widget.getLayout().getLineForVertical(y);
            int off = widget.getLayout().getOffsetForHorizontal(line, x);
            boolean down = event.getAction() == MotionEvent.ACTION_DOWN;
            for (LinkClickableSpan span : buffer.getSpans(off, off, LinkClickableSpan.class)) {
                span.pressed = down;
            }
            widget.invalidate();
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
