/*
 * Clears a ListenerHolderWrapper's listener and callback by setting both to null, holding this
 * object's lock while doing so.
 */
package unnamed;

public final class ReleasableHolder extends AbstractReleasable {
    public final ListenerHolderWrapper holder;

    public ReleasableHolder(ListenerHolderWrapper listenerHolderWrapper) {
        this.holder = listenerHolderWrapper;
    }

    public final synchronized void releaseReferences() {
        ListenerHolderWrapper listenerHolderWrapper = this.holder;
        listenerHolderWrapper.listener = null;
        listenerHolderWrapper.callback = null;
    }
}
