/*
 * Pager adapter backed by a public list of fragments, with titles taken from an optional parallel
 * list or worked out per fragment. Count, items and titles are all read from the fragments list,
 * and getItemPosition forces every page to be rebuilt on notifyDataSetChanged, so callers can
 * replace the list and refresh.
 */
package app.adapter.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.listener.NameProvider;
import app.log.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment viewPager通用adapter
 */
public final class FragmentListPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    public List<T> fragments = new ArrayList<>();

    public List<String> titles;

    public FragmentListPagerAdapter(@NonNull FragmentManager fm) {
        // Only the visible page is resumed; neighbouring pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * 如果实现了{@link NameProvider}则使用其返回值作为标题
     * 否则使用其getItemTitleText方法的返回值，失败时为该Fragment的简单类名
     *
     * @param position 位置
     * @return 标题名
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty titles list takes precedence and is indexed directly by position.
        if (titles != null && !titles.isEmpty()) {
            return titles.get(position);
        }
        if (fragments != null && position < fragments.size()) {
            Fragment fragment = fragments.get(position);
            // toString survives only when a NameProvider's getName throws.
            String title = fragment.toString();
            try {

                if (fragment instanceof NameProvider) {
                    title = ((NameProvider) fragment).getName();
                }
                else {
                    // Every Fragment passes this check, so the simple class name is the fallback
                    // if getItemTitleText is missing or fails; e.g. HomeFragment without that
                    // method logs a warning and shows "HomeFragment".
                    if (fragment instanceof Fragment) {
                        title = fragment.getClass().getSimpleName();
                    }
                    Method getItemTitleText = fragment.getClass().getMethod("getItemTitleText");
                    Object invoke = getItemTitleText.invoke(fragment);
                    title = invoke.toString();
                }
            }
            catch (Exception e) {
                Logger.logWarn(e.getMessage());
            }
            return title;
        }
        return "";
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate its pages on each data change.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null && position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        // Out-of-range positions, including negative ones, yield null instead of throwing.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
