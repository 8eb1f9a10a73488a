package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks requests so that they can be restarted or cleared.
 */
public final class RequestTracker {
    /**
     * Held weakly, so a request with no other references drops out of tracking. Deferred requests
     * are held strongly.
     */
    public final Set<Request> requests =
            Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    public final HashSet deferred = new HashSet<Request>();
    public boolean paused;

    /**
     * Clears and restarts the tracked requests; while paused they are kept aside instead of started.
     */
    public final void restartRequests() {
        // Iterates a copy, so the tracked set may change during the loop.
        for (Request request : (ArrayList<Request>) ResourceConstants.copyOf(requests)) {
            if (!request.isDisposed()) {
                if (!request.isCancelled()) {
                    request.clear();
                    if (!paused) {
                        request.start();
                    } else {
                        deferred.add(request);
                    }
                }
            }
        }
    }

    /**
     * Stops tracking the given request and clears it if it was tracked.
     */
    public final boolean cancel(Request request) {
        // A null request counts as removed and returns true.
        boolean isRemoved = true;
        if (request == null) {
            return isRemoved;
        }
        boolean removedFromRequests = requests.remove(request);
        // Removes the request from both sets. The result is false only if it was in neither, and
        // then clear() is skipped.
        if (!deferred.remove(request) && !removedFromRequests)
            isRemoved = false;

        if (isRemoved)
            request.clear();

        return isRemoved;
    }

    @Override
    public final String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + paused + "}";
    }
}
