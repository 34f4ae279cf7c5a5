// Stands in for play-services-tasks' listener queue of a task, which the R8 build put under this
// renamed name (manager.v_2): N queues a listener entry; the task takes the entries with poll()
// once it has completed and delivers the result to each.
package com.bumptech.glide.manager;

import java.util.ArrayDeque;

public final class v_2 {

    private final ArrayDeque<Object> entries = new ArrayDeque<>();

    public void N(Object entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    /** The oldest queued entry, removed from the queue; null when none is left. */
    public Object poll() {
        synchronized (entries) {
            return entries.poll();
        }
    }
}
