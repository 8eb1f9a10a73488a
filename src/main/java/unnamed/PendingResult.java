/*
 * Mutable holder for a pending SortableItem result, with flags for whether one is set and
 * resolved, an optional timeout in milliseconds and a listener.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class PendingResult {

    public SortableItem result;
    public boolean hasResult;
    public Long timeoutMillis;
    public boolean resolved;
    public ResultListener listener;

    {
        this.result = null;
        this.hasResult = false;
        this.timeoutMillis = null;
        this.resolved = false;
        this.listener = null;
    }
}
