/*
 * Gives subclasses a final close() that closes the event store they hold.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class AbstractClosableProvider implements Closeable {

    @Override
    public final void close() throws IOException {
        // The cast requires every subclass to also be an EventStoreProvider.
        EventStoreProvider eventStoreProvider = (EventStoreProvider) this;
        EventStore eventStore = (EventStore) eventStoreProvider.eventStoreProvider.get();
        eventStore.close();
    }
}
