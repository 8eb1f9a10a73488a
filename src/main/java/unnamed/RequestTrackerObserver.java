/*
 * Tracks whether an observer is ready and asks its RequestTracker to notify it while keys wait in
 * pendingQueue. The constructor registers the instance with its host. release clears readiness and
 * detaches it under the tracker's shared lock, and markReady sets readiness before checking for
 * pending work.
 */
package unnamed;

public final class RequestTrackerObserver extends RequestTrackerBase {

    public final ObserverList<ApiKey<?>> pendingQueue = new ObserverList<>();
    public final RequestTracker tracker;

    public RequestTrackerObserver(RequestHost host, RequestTracker tracker) {
        super(host);
        this.tracker = tracker;
        // The host receives this instance during construction, after tracker has already been
        // assigned.
        host.register(this);
    }

    @Override
    public final void release() {
        ready = false;
        RequestTracker tracker = this.tracker;
        // Detach from the tracker only if this observer is the active one.
        synchronized (RequestTracker.LOCK) {
            // Because of this identity check, releasing an observer that has already been replaced
            // leaves the newer observer and its observed keys untouched.
            if (tracker.activeObserver == this) {
                tracker.activeObserver = null;
                tracker.observedKeys.clear();
            }
        }
    }

    @Override
    public final void notifyIfPending() {
        if (!this.pendingQueue.isEmpty()) {
            this.tracker.notifyObserver(this);
        }
    }

    @Override
    public final void markReady() {
        // Unlike notifyIfPending, this also turns readiness on, and with an empty queue it makes
        // no notify call.
        ready = true;
        if (!this.pendingQueue.isEmpty()) {
            this.tracker.notifyObserver(this);
        }
    }
}
