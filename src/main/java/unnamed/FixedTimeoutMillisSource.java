/*
 * Wraps one fixed timeout in milliseconds as a sortable item whose sort key is that timeout.
 */
package unnamed;

public final class FixedTimeoutMillisSource extends SortableItem {
    public final long timeoutMillis;

    public FixedTimeoutMillisSource(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final long getSortKey() {
        return this.timeoutMillis;
    }
}
