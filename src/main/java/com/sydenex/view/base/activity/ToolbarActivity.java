/*
 * An activity that uses the toolbar-plus-frame layout and fills the fl_frame_content frame in one
 * of two ways. A layout from getContentLayoutRes is inflated into the frame during onCreate, and a
 * fragment from createFragment is shown there when BaseActivity.onStart first runs. The app bar is
 * expanded and pinned, swipe-back is off, and density adaptation stays on.
 */
package com.sydenex.view.base.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import com.sydenex.R;

/**
 * Toolbar + 内容自定义的Activity
 */
public abstract class ToolbarActivity extends BaseActivity {
    public FrameLayout contentFrame;//内容container

    @Override
    public final int getContentFrameId() {
        return R.id.fl_frame_content;
    }

    public int getContentLayoutRes() {
        return 0;
    }

    /** The fragment shown in the content frame at start (null = none). */
    public Fragment createFragment() {
        return null;
    }

    @Override
    public Fragment getInitialFragment() {
        return createFragment();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFrame = findViewById(R.id.fl_frame_content);
        // A return of 0 means no content layout. Inflating with attachToRoot false and then
        // calling addView adds the view exactly once, with its layout params taken from the frame.
        int id = getContentLayoutRes();
        if (id != 0) {
            contentFrame.addView(LayoutInflater.from(this).inflate(id, contentFrame, false));
        }
        expandAppBar();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_toolbar_fragment;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean shouldAdaptDensity() {
        return true;
    }
}
