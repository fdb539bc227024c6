/*
 * Builds AutoDispose converters tied to a LifecycleOwner's lifecycle. Every public method returns
 * the same kind of converter, built through autoDispose with the shared LifecycleEventMapper
 * choosing each scope's end event.
 */
package app.network;

import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

public final class LifecycleScopes {

    public static <T> AutoDisposeConverter<T> autoDispose(LifecycleOwner lifecycleOwner) {
        // A fresh provider is made on each call; it holds the owner's Lifecycle and uses the
        // mapper as its boundary function.
        AndroidLifecycleScopeProvider lifecycleScopeProvider =
                AndroidLifecycleScopeProvider.from(lifecycleOwner.getLifecycle(), LifecycleEventMapper.INSTANCE);
        return AutoDispose.autoDisposable(lifecycleScopeProvider);
    }

    // the same converter under the names some callers use
    public static <T> AutoDisposeConverter<T> bind(LifecycleOwner lifecycleOwner) {
        return autoDispose(lifecycleOwner);
    }

    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner lifecycleOwner) {
        return autoDispose(lifecycleOwner);
    }

    public static <T> AutoDisposeConverter<T> from(LifecycleOwner lifecycleOwner) {
        return autoDispose(lifecycleOwner);
    }

}
