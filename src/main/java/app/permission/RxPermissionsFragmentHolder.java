/*
 * Lazily supplies the headless RxPermissionsFragment for PhotoHelper: the first call finds it in
 * the FragmentManager under PhotoHelper.TAG or adds a new one, and later calls return the cached
 * instance. All access runs under the holder's lock, so concurrent first calls create at most one
 * fragment per holder.
 */
package app.permission;

import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions3.RxPermissionsFragment;

public class RxPermissionsFragmentHolder implements PhotoHelper.FragmentProvider<RxPermissionsFragment> {
    public final PhotoHelper provider;
    public final FragmentManager fragmentManager;

    /**
     * Cached fragment; null until the first getOrCreateFragment call.
     */
    public RxPermissionsFragment fragment;

    public RxPermissionsFragmentHolder(PhotoHelper provider, FragmentManager fragmentManager) {
        this.provider = provider;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Object getOrCreateFragment() {
        RxPermissionsFragment result;
        synchronized (this) {
            if (fragment == null) {
                String tag = PhotoHelper.TAG;
                RxPermissionsFragment found = (RxPermissionsFragment) fragmentManager.findFragmentByTag(tag);
                // Adds the fragment when none is attached under the tag yet
                if (found == null) {
                    found = new RxPermissionsFragment();
                    // commitNow attaches the fragment synchronously, so it is usable as soon as
                    // this method returns.
                    fragmentManager.beginTransaction().add(found, tag).commitNow();
                }
                fragment = found;
            }
            result = fragment;
        }

        return result;
    }
}
