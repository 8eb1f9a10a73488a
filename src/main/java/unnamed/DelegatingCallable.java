/*
 * Task whose call() casts owner to DelegateOwner and debugTag to EventTracker, then returns what
 * delegateManager's dispatch gives for that tag.
 */
package unnamed;

public final class DelegatingCallable implements TaskHolder.Task {
    public final Object owner;
    public final Object debugTag;

    public DelegatingCallable(Object owner, Object debugTag) {
        this.owner = owner;
        this.debugTag = debugTag;
    }

    @Override
    public final Object call() {
        return ((DelegateOwner) owner)
            .delegateManager.dispatch((EventTracker) this.debugTag);
    }
}
