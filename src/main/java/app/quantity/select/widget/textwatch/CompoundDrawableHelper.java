package app.quantity.select.widget.textwatch;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sydenex.view.widget.compoundtext.DrawablePosition;

/**
 * Shows a TextView's compound drawables as its CompoundDrawableView.isVisible() says, and reports a
 * tap on the end (or start) drawable to drawablePressedListener instead of to the view.
 */
public class CompoundDrawableHelper {

    public interface DrawableTouchListener {
        void onDrawableTouch(DrawablePosition position);
    }

    public DrawableTouchListener drawablePressedListener;
    private final TextView textView;
    private final Drawable[] drawables;

    public CompoundDrawableHelper(TextView textView, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        this.textView = textView;
        this.drawables = new Drawable[]{start, top, end, bottom};
        for (Drawable d : drawables) {
            if (d != null) {
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
        }
        refresh();
    }

    public void refresh() {
        boolean[] visible = textView instanceof CompoundDrawableView ? ((CompoundDrawableView) textView).isVisible()
                : new boolean[]{true, true, true, true};
        textView.setCompoundDrawablesRelative(
                visible[0] ? drawables[0] : null,
                visible[1] ? drawables[1] : null,
                visible[2] ? drawables[2] : null,
                visible[3] ? drawables[3] : null);
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && drawablePressedListener != null) {
            DrawablePosition hit = hitTest(event.getX());
            if (hit != null) {
                drawablePressedListener.onDrawableTouch(hit);
                return true;
            }
        }
        return textView instanceof CompoundDrawableView
                ? ((CompoundDrawableView) textView).superOnTouchEvent(event)
                : textView.onTouchEvent(event);
    }

    private DrawablePosition hitTest(float x) {
        boolean rtl = textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        Drawable[] shown = textView.getCompoundDrawablesRelative();
        Drawable end = shown[2];
        if (end != null) {
            int width = end.getBounds().width() + textView.getPaddingEnd();
            boolean inEnd = rtl ? x <= width : x >= textView.getWidth() - width;
            if (inEnd) {
                return DrawablePosition.END;
            }
        }
        Drawable start = shown[0];
        if (start != null) {
            int width = start.getBounds().width() + textView.getPaddingStart();
            boolean inStart = rtl ? x >= textView.getWidth() - width : x <= width;
            if (inStart) {
                return DrawablePosition.START;
            }
        }
        return null;
    }
}
