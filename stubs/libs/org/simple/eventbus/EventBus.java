// Stand-in for AndroidEventBus (org.simple.eventbus): not served by any registry; only the members this app calls (getDefault, register, unregister). The app posts no events and has no @Subscriber methods, so the bus only keeps the set of registered subscribers.
package org.simple.eventbus;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** A process-wide registry of subscribers, each held once (by identity) until unregistered. */
public final class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final Set<Object> subscribers = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Adds the subscriber; registering it again changes nothing. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscribers) {
            // Only stores the object, whereas AndroidEventBus looks up its @Subscriber methods
            // here; nothing is ever called on it.
            subscribers.add(subscriber);
        }
    }

    /** Removes the subscriber; unknown ones are ignored. */
    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscribers) {
            subscribers.remove(subscriber);
        }
    }
}
