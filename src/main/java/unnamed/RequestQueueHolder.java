/*
 * Holds one thread-safe, unbounded queue of pending requests, created with the holder.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class RequestQueueHolder {
    public final ConcurrentLinkedQueue<PendingRequest> queue = new ConcurrentLinkedQueue<>();
}
