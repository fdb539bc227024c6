/*
 * Turns each upstream item into one Boolean saying whether every requested permission is granted.
 * For each trigger, PermissionRequestFunction yields one Permission per name, buffer groups them
 * by the array length, and the final flatMap reduces each group to true only when all entries are
 * granted. When every name already has a pending subject in the fragment, the lock object is
 * merged in as a second trigger so a request still in flight is observed again.
 */
package app.permission;

import com.tbruyelle.rxpermissions3.RxPermissionsFragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public class PermissionRequestTransformer implements ObservableTransformer<Object, Boolean> {

    public final PhotoHelper rxPermissions;
    public final String[] permissions;

    public PermissionRequestTransformer(PhotoHelper rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Boolean> apply(Observable<Object> o) {
        Object trigger = PhotoHelper.LOCK;
        // A null or empty array is rejected when the transformer is applied, before any fragment
        // is touched.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        // Emits the trigger only when every permission already has a pending subject
        boolean allPending = true;
        for (String permission : permissions) {
            // Reading the map goes through getOrCreateFragment, so applying the transformer may
            // already add the fragment.
            if (!((RxPermissionsFragment) rxPermissions.fragmentProvider.getOrCreateFragment()).a.containsKey(permission)) {
                allPending = false;
                break;
            }
        }
        Observable<Object> pending = allPending ? Observable.just(trigger) : Observable.empty();
        // buffer(permissions.length) relies on exactly one Permission per name per trigger; e.g.
        // three names give lists of three, one list per trigger.
        return Observable.merge(o, pending)
            .flatMap(new PermissionRequestFunction(rxPermissions, permissions))
            .buffer(permissions.length)
            .flatMap(new Function<List<Permission>, ObservableSource<Boolean>>() {
                @Override
                public ObservableSource<Boolean> apply(List<Permission> permissions) {
                    if (permissions.isEmpty()) {
                        return Observable.empty();
                    }
                    // Return true if all permissions are granted.
                    for (Permission p : permissions) {
                        // The first denied entry settles the group as false.
                        if (!p.granted) {
                            return Observable.just(false);
                        }
                    }
                    return Observable.just(true);
                }
            });
    }
}
