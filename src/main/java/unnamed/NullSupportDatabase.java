/*
 * Implements DatabaseHelper and ValueSupplier without a real database: getValue returns null and
 * each other override throws NullPointerException through throw null.
 */
package unnamed;

import java.io.IOException;

public final class NullSupportDatabase implements DatabaseHelper, ValueSupplier {
    @Override
    public DatabaseWriter compileStatement() {
        throw null;
    }

    @Override
    public void close() {
        throw null;
    }

    @Override
    public String getDatabaseName() {
        throw null;
    }

    @Override
    public DatabaseHelper getValue() {
        // Callers receive null here, so they must handle a missing helper.
        return null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    public static final class EmptyCallback implements SqliteStatementWriter {
    }

    public static final class EmptyStatement implements DatabaseWriter {
        @Override
        public void close() throws IOException {
            // Throws NullPointerException instead of the declared IOException.
            throw null;
        }
    }
}
