/*
 * Builds, for one trigger, an ordered stream of Permission results for the requested names. Each
 * name is either resolved at once (granted, or revoked by policy) or bound to a PublishSubject
 * kept in the fragment's map a, and all names still lacking a subject are then requested in a
 * single requestPermissions call. The fragment is fetched from PhotoHelper's provider each time
 * and must be attached to an activity on API 23 and above, or IllegalStateException is thrown.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions3.RxPermissionsFragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestFunction implements Function<Object, Observable<Permission>> {
    public final PhotoHelper rxPermissions;
    public final String[] permissions;

    public PermissionRequestFunction(PhotoHelper rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public Observable<Permission> apply(Object trigger) {
        // One Observable per name, kept in the order of the input array.
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequestedPermissions = new ArrayList<>();

        // In case of multiple permissions, we create a Observable for each of them.
        // At the end, the observables are combined to have a unique response.
        for (String permission : permissions) {
            // Makes sure the permissions fragment exists
            rxPermissions.fragmentProvider.getOrCreateFragment();
            int sdkInt = Build.VERSION.SDK_INT;
            boolean granted;
            // Below API 23 every name counts as granted without a runtime check.
            if (sdkInt >= 23) {
                Activity activity = ((RxPermissionsFragment) rxPermissions.fragmentProvider.getOrCreateFragment()).getActivity();
                if (activity == null) {
                    throw new IllegalStateException("This fragment must be attached to an activity.");
                }
                granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                granted = true;
            }
            if (granted) {
                list.add(Observable.just(new Permission(permission, true, false)));
            } else {
                boolean revoked;
                if (sdkInt >= 23) {
                    Fragment fragment = (RxPermissionsFragment) rxPermissions.fragmentProvider.getOrCreateFragment();
                    Activity activity = fragment.getActivity();
                    if (activity == null) {
                        throw new IllegalStateException("This fragment must be attached to an activity.");
                    }
                    // A name revoked by policy resolves immediately as denied and is never added
                    // to the system request.
                    revoked = activity.getPackageManager()
                        .isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName());
                } else {
                    revoked = false;
                }
                if (revoked) {
                    list.add(Observable.just(new Permission(permission, false, false)));
                } else {
                    // Reusing a subject already in the map joins a request still in flight instead
                    // of asking twice; e.g. a second call for CAMERA while its dialog is open
                    // waits on the same subject.
                    PublishSubject<Permission> subject = ((RxPermissionsFragment) rxPermissions.fragmentProvider.getOrCreateFragment()).a.get(permission);
                    // Create a new subject if not exists
                    if (subject == null) {
                        unrequestedPermissions.add(permission);
                        subject = PublishSubject.create();
                        ((RxPermissionsFragment) rxPermissions.fragmentProvider.getOrCreateFragment()).a.put(permission, subject);
                    }
                    list.add(subject);
                }
            }
        }
        // All new names go into one system request; nothing is requested when every name was
        // resolved or already pending.
        if (!unrequestedPermissions.isEmpty()) {
            String[] unrequestedPermissionsArray = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            rxPermissions.fragmentProvider.getOrCreateFragment();
            TextUtils.join(", ", unrequestedPermissionsArray);
            ((RxPermissionsFragment) rxPermissions.fragmentProvider.getOrCreateFragment()).requestPermissions(unrequestedPermissionsArray, 42);
        }
        // concat keeps array order; e.g. with CAMERA granted and STORAGE pending, the CAMERA
        // result comes first, then STORAGE once its subject emits.
        return Observable.concat(Observable.fromIterable(list));
    }
}
