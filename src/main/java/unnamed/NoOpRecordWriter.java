/*
 * A RecordWriter whose close, timestamp and write calls all do nothing, so the shared INSTANCE can
 * be passed wherever a writer is required but no output is wanted.
 */
package unnamed;

import java.io.IOException;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class NoOpRecordWriter implements RecordWriter {

    public static final NoOpRecordWriter INSTANCE = new NoOpRecordWriter();

    @Override
    public void close() throws IOException {
    }

    @Override
    public void onTimestamp(long timestamp) {
    }

    @Override
    public void writeRecord(Item item, ScopeData scopeData) throws IOException {
    }
}
