package com.sydenex.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the picture banners (product detail, house inspection).
 */
public class SlopeViewPager extends ViewPager {
    public SlopeViewPager(Context context) {
        super(context);
    }

    public SlopeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
