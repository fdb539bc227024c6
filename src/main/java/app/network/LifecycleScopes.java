package app.network;

import androidx.lifecycle.LifecycleOwner;

import e.j_2;

import io.reactivex.rxjava3.core.Completable;

import java.util.Objects;

public final class LifecycleScopes {

    public static <T> j_2<T> autoDispose(LifecycleOwner lifecycleOwner) {
        e.q.a.a lifecycleScopeProvider =
                new e.q.a.a(lifecycleOwner.getLifecycle(), LifecycleEventMapper.INSTANCE);
        return autoDisposable(lifecycleScopeProvider);
    }

    private static <T> j_2<T> autoDisposable(e.q.a.a scopeProvider) {
        Completable scope = Completable.defer(new e.b(scopeProvider));
        Objects.requireNonNull(scope, "scope == null");
        return new e.h_2(scope);
    }

}
