/*
 * A tabbed screen that links a TabLayout to a ViewPager. The pages come from the fragment list the
 * subclass passes to setFragments, and the tab labels come from tabTitles. The pager adapter is
 * created empty in onCreate and filled on the first onStart, so a subclass must call setFragments
 * and fill tabTitles before that first onStart, for example in onCreate after super. Both lists
 * must be in the same order.
 */
package com.sydenex.view.base.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sydenex.R;

import app.adapter.ui.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ToolbarTabActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ArrayList<String> tabTitles = new ArrayList<>();//tab标题, 与Fragment顺序一致
    public FragmentListPagerAdapter<Fragment> pagerAdapter;
    public boolean pendingPopulate = true;//首次onStart时填充Fragment和标题

    @Override
    public final int getContentFrameId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tool_bar_tab_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        expandAppBar();
        pagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Linking the tabs here means the tab labels are refreshed from the adapter's titles when
        // notifyDataSetChanged runs.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after BaseActivity.onStart. pendingPopulate is cleared in setPagerAdapter, so the
        // lists are passed to the adapter only once per instance.
        if (pagerAdapter != null && pendingPopulate) {
            setPagerAdapter();
        }
    }

    /** 填充Fragment和标题 */
    public void setPagerAdapter() {
        pendingPopulate = false;
        //使用子类setFragments设置的Fragment和tabTitles
        List<Fragment> fragments = fragmentHelper.fragments;
        // The adapter is given the helper's own list and the activity's title list, not copies, so
        // tabs and pages match only while both lists keep the same order.
        pagerAdapter.fragments = fragments;
        pagerAdapter.titles = tabTitles;
        pagerAdapter.notifyDataSetChanged();
    }
}
