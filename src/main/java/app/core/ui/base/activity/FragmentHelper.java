package app.core.ui.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one fragment at a time in the host's content frame: the first showFragment adds it, later ones
 * hide the current fragment and add or show the target. After a restart, fragments saved by
 * BaseActivity.onSaveInstanceState under getSaveKey(i) are found again by class.
 */
public class FragmentHelper {

    public interface Host {
        int getContentFrameId();

        boolean isSwipeBackEnabled();
    }

    @Nullable
    public Bundle savedState;
    public Host host;
    public FragmentManager fragmentManager;
    public List<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;

    public FragmentHelper(FragmentManager fragmentManager, @Nullable Bundle savedState, Host host) {
        this.fragmentManager = fragmentManager;
        this.savedState = savedState;
        this.host = host;
    }

    public String getSaveKey(int index) {
        return "HELPER_FRAGMENT_" + index;
    }

    public List<Fragment> getAllFragments() {
        return fragments;
    }

    /** A fragment of the same class already known (restored or in the list), else null. */
    public Fragment findFragment(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        for (Fragment f : fragments) {
            if (f != null && f.getClass() == fragment.getClass()) {
                return f;
            }
        }
        if (fragmentManager != null) {
            for (Fragment f : fragmentManager.getFragments()) {
                if (f != null && f.getClass() == fragment.getClass() && f.getId() == host.getContentFrameId()) {
                    return f;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T showFragment(T fragment) {
        if (fragment == null || fragmentManager == null || host == null) {
            return fragment;
        }
        if (!fragment.isAdded()) {
            Fragment existing = findFragment(fragment);
            if (existing != null && existing.isAdded()) {
                fragment = (T) existing;
            }
        }
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
        if (fragment == currentFragment && fragment.isAdded()) {
            return fragment;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment != null && currentFragment.isAdded()) {
            ft.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(host.getContentFrameId(), fragment, fragment.getClass().getName());
        }
        ft.commitNowAllowingStateLoss();
        currentFragment = fragment;
        return fragment;
    }
}
