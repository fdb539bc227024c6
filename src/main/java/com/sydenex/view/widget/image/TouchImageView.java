/*
 * Keeps its own zoom level in scale and a Matrix that takes over from the view only when a gesture
 * starts. toMatrix copies the current image matrix and switches to MATRIX scale type, each gesture
 * edits the copy, and apply clamps it and sets it on the view. reset returns to scale 1 and
 * FIT_CENTER, and runs on every new drawable and on a double tap.
 */
package com.sydenex.view.widget.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * ImageView for the full-screen photo preview: pinch to zoom (1x–4x), drag when zoomed, a double
 * tap resets the zoom and a single tap is a click.
 */
public class TouchImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The scale is clamped to 1..4, and the matrix is scaled by the ratio to the old
                // scale. At 3.5 with a factor of 1.5, the target 5.25 is clamped to 4, so the
                // matrix grows by 4 / 3.5, about 1.14.
                float target = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                toMatrix();
                matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                reset();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At scale 1 panning is refused; dx and dy are the distance scrolled, so the
                // matrix moves by their negatives.
                if (scale <= 1f) return false;
                toMatrix();
                matrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new image, including one delivered by Glide, starts unzoomed.
        reset();
    }

    private void reset() {
        scale = 1f;
        if (matrix != null) matrix.reset();  // null while the parent constructor is still running
        setScaleType(ScaleType.FIT_CENTER);
    }

    private void toMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    private void apply() {
        Drawable d = getDrawable();
        if (d != null) {  // keep the picture over the view's area
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(r);
            // Along an axis where the picture is smaller than the view it is centred; otherwise
            // the gap at either edge is closed. In a 1000px wide view, a picture mapped to left
            // 50, right 2050 gets dx = -50, so its left edge meets the view's.
            float dx = r.width() <= getWidth() ? getWidth() / 2f - r.centerX() : Math.min(0, -r.left) + Math.max(0, getWidth() - r.right);
            float dy = r.height() <= getHeight() ? getHeight() / 2f - r.centerY() : Math.min(0, -r.top) + Math.max(0, getHeight() - r.bottom);
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the gesture coming; while zoomed, the parent is asked not to
        // intercept so drags pan the picture.
        if (scale > 1f && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
