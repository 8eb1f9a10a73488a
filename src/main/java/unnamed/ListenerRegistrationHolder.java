/*
 * A mutable container that groups a listener holder, an integer key and two remote consumers, all
 * assigned directly.
 */
package unnamed;

public final class ListenerRegistrationHolder<A, L> {
    public ListenerHolderWrapper<L> holder;
    public RemoteBiConsumer<A, ResultSource<Boolean>> booleanConsumer;
    public int key;
    public RemoteBiConsumer<A, ResultSource<Void>> voidConsumer;

    public ListenerRegistrationHolder() {
    }
}
