package app.quantity.select.widget.textwatch;

import android.view.MotionEvent;

/** A TextView whose compound drawables are managed by a CompoundDrawableHelper. */
public interface CompoundDrawableView {
    /** Which of start, top, end, bottom are shown now. */
    boolean[] isVisible();

    /** The view's own onTouchEvent, for touches that miss the drawables. */
    boolean superOnTouchEvent(MotionEvent event);
}
