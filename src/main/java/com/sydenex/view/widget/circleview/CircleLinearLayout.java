/*
 * Lays out children like a LinearLayout while routing its drawing through a ShapeClipper built for
 * this view. The radius comes from the cfl_radius attribute, or stays 0 when there are no
 * attributes. onLayout hands the final size to the helper, and draw wraps the normal drawing
 * between the helper's draw and a canvas restore.
 */
package com.sydenex.view.widget.circleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sydenex.R;

import app.quantity.select.clip.ShapeClipper;

public class CircleLinearLayout extends LinearLayout {

    public ShapeClipper circleHelper;
    public float radius;

    public CircleLinearLayout(Context context) {
        this(context, null);
    }

    public CircleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleFrameLayout);
            // getDimension returns pixels, so 8dp on a density-2 screen gives 16f; the default of
            // 0 applies when the attribute is absent.
            radius = ta.getDimension(R.styleable.CircleFrameLayout_cfl_radius, 0);
            ta.getDimension(R.styleable.CircleFrameLayout_cfl_borderWidth, 0);
            ta.getColor(R.styleable.CircleFrameLayout_cfl_borderColor, -1);
            ta.recycle();
        }
        // Created only after the attributes are parsed, so the radius passed next is the parsed
        // one; draw, onLayout and the setters all assume this field is non-null.
        circleHelper = new ShapeClipper(this, context);
        circleHelper.setRadius(radius);
    }

    @Override
    public void draw(Canvas canvas) {
        // Helper first, own drawing second, restore last: this order keeps the helper's canvas
        // setup in force for the background and every child.
        circleHelper.draw(canvas);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Width and height are read after super.onLayout, so the helper always gets the final size
        // of this pass.
        circleHelper.setSize(getWidth(), getHeight());
    }

    public void setDrawCircle(boolean isDrawCircle){
        this.circleHelper.drawCircle = isDrawCircle;
    }

    public void setBorderWidth(float borderWidth) {
    }

    public void setBorderColor(int borderColor) {
    }

    /**
     * Writes the helper's field directly rather than calling its setRadius, then invalidates the
     * helper's view so the next draw uses the new value.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        circleHelper.radius = radius;
        View view = circleHelper.view;
        if (view != null) {
            view.invalidate();
        }
    }
}
