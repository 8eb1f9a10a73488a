/*
 * Persists tracked events, loads them in batches, records send outcomes and rollover times per
 * tracker, and removes expired entries; closing releases the store.
 */
package unnamed;

import java.io.Closeable;

public interface EventStore extends Closeable {
    PersistedEvent persist(EventTracker eventTracker, CreationContext creationContext);

    void recordRollover(long pluginId, EventTracker eventTracker);

    Iterable<StoredEvent> loadBatch(EventTracker eventTracker);

    void markFailed(Iterable<StoredEvent> iterable);

    void markSent(Iterable<StoredEvent> iterable);

    long getLastRollover(EventTracker eventTracker);

    boolean hasPendingEvents(EventTracker eventTracker);

    Iterable<EventTracker> loadActiveTrackers();

    int cleanupExpired();
}
