package app.network;

import androidx.lifecycle.Lifecycle;

import autodispose2.lifecycle.LifecycleEndedException;

public final class LifecycleEventMapper implements e.r.d_2 {
    public static final LifecycleEventMapper INSTANCE = new LifecycleEventMapper();

    @Override
    public final Object apply(Object lastEvent) {
        Lifecycle.Event event = (Lifecycle.Event) lastEvent;
        // 前四个生命周期事件都以 ON_DESTROY 作为结束事件
        switch (event.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
                return Lifecycle.Event.ON_DESTROY;
            default:
                throw new LifecycleEndedException("Lifecycle has ended! Last event was " + event);
        }
    }
}
