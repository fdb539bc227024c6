/*
 * A single-fragment activity that pins the activity_fragment layout and the fl_frame_content
 * container. The initial fragment from getInitialFragment is shown in that container, and density
 * adaptation stays on.
 */
package com.sydenex.view.base.activity;

import android.os.Bundle;

import com.sydenex.R;

/**
 * 显示一个Fragment的Activity
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    @Override
    public final int getContentFrameId() {
        return R.id.fl_frame_content;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean shouldAdaptDensity() {
        return true;
    }
}
