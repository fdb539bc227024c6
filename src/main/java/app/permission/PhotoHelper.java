/*
 * Entry point for runtime permission requests: each constructor wires a
 * RxPermissionsFragmentHolder to the FragmentManager that hosts the headless fragment, and request
 * pushes the single LOCK item through PermissionRequestTransformer to get true only when all given
 * permissions are granted.
 */
package app.permission;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissionsFragment;

import io.reactivex.rxjava3.core.Observable;

public class PhotoHelper {
    public static final String TAG = "e";
    public static final Object LOCK = new Object();
    @VisibleForTesting
    public FragmentProvider<RxPermissionsFragment> fragmentProvider;

    @FunctionalInterface
    public interface FragmentProvider<V> {
        Object getOrCreateFragment();
    }

    public PhotoHelper(@NonNull FragmentActivity activity) {
        fragmentProvider = new RxPermissionsFragmentHolder(this, activity.getSupportFragmentManager());
    }

    public PhotoHelper(@NonNull Fragment fragment) {
        // The child FragmentManager keeps the permissions fragment inside the given fragment
        // rather than its activity.
        fragmentProvider = new RxPermissionsFragmentHolder(this, fragment.getChildFragmentManager());
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.just(LOCK).compose(new PermissionRequestTransformer(this, permissions));
    }

}
