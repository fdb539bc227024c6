/*
 * Maps an AndroidX lifecycle event to the event that ends its AutoDispose scope, so streams bound
 * anywhere from create through pause are disposed on destroy.
 */
package app.network;

import androidx.lifecycle.Lifecycle;

import autodispose2.lifecycle.CorrespondingEventsFunction;
import autodispose2.lifecycle.LifecycleEndedException;

public final class LifecycleEventMapper implements CorrespondingEventsFunction<Lifecycle.Event> {
    public static final LifecycleEventMapper INSTANCE = new LifecycleEventMapper();

    @Override
    public final Lifecycle.Event apply(Lifecycle.Event event) {
        // 前四个生命周期事件都以 ON_DESTROY 作为结束事件
        switch (event.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
                return Lifecycle.Event.ON_DESTROY;
            default:
                // Ordinals 4 and above (ON_STOP, ON_DESTROY, ON_ANY) have no later end event, so
                // AutoDispose is told the scope is already over.
                throw new LifecycleEndedException("Lifecycle has ended! Last event was " + event);
        }
    }
}
